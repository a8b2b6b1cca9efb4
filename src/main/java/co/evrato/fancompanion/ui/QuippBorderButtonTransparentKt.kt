package co.evrato.fancompanion.ui
