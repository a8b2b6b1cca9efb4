package co.evrato.fancompanion.viewmodels

/**
 * заход в on demand отнимает столько минут от времени старта трансляции
 */
const val DailyLimitLiveTimeKey = "odq_live_limit"
