/*
 * Records a phone number and timestamp; both are vars, so they can be reassigned.
 */
package co.evrato.fancompanion.model

data class SMSAttempt(var phoneNumber: String, var timestamp: Long)
