package co.evrato.fancompanion.data.leaderboard
