/*
 * In the implementation, the onBtnPlayClick callback receives the daily limit first and then the
 * played count.
 */
package co.evrato.fancompanion.data.homeondemand

interface HomeOnDemandRepository {
    fun getString(key: String): String
    fun getDailyLimitValue(): Int
    fun onBtnPlayClick(callback: (Int, Int) -> Unit)
    fun getUserCount(callback: (Int) -> Unit)
    fun saveUserCountGame(userCount: Int)
}
