/*
 * Reports whether registration may proceed or gives an error message.
 */
package co.evrato.fancompanion.util

interface RegistrationCallback {
    fun onRegistrationAllowed()
    fun onRegistrationError(error: String)
}
