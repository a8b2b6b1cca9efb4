/*
 * String constants used for tracking: SCREEN_NAME is a property key, and the rest are screen
 * labels.
 */
package co.evrato.fancompanion.model.service

const val SCREEN_NAME = "screenName"
const val REGISTRATION_PHONE_NUMBER = "Registration Screen 1: Phone number"
const val REGISTRATION_VALIDATION_CODE_CONFIRMED = "Registration Screen 2: Validation Code"
const val REGISTRATION_USERNAME_COMPLETED = "Registration Screen 3: Username"
const val TUTORIAL_SCREEN = "Tutorial Screen"
/**
 * The value is the home screen label, despite the constant's name.
 */
const val LOBBY_JOIN_CLICKED = "Home Screen"
const val CASH_OUT_ORDER = "Cashout Screen"

const val ACCOUNT_PAY_PAL = "Account Paypal Screen"
const val PRIVACY_SETTINGS = "AGB/Privacy Screen"
const val PRE_PROMT_PUSHES = "prePromt Pushes Screen"
