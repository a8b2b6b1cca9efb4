/*
 * Holds top-level compile-time constants shared across the package: receiver screen names and
 * action strings, scale and text-gravity option values, storage keys, integer sentinels and small
 * text patterns.
 */
package co.evrato.fancompanion

/* RECEIVER KEYS */
const val KEY_LEADERBOARD_MGMT_PAGE = "Friends Management Screen"
const val KEY_INVITE_FRIENDS = "Friends Management Screen"
const val KEY_LEADERBOARD_FRIENDS_FILTER = "Leaderboard Screen"

/**
 * Action identifiers are lowercase snake_case strings, unlike the screen-name strings above, which
 * contain spaces and capitals.
 */
const val KEY_ACTION_LEADERBOARD_MGMT_PAGE = "action_friends_leaderboard"
const val KEY_ACTION_INVITE_FRIENDS = "action_invite_friends"
const val KEY_ACTION_LEADERBOARD_FRIENDS_FILTER = "action_leaderboard_friends_filter"

const val KEY_SCALE_FILL = "fill"

const val KEY_SCALE_TO_FIT = "scaleToFit"
const val KEY_SCALE_TO_FILL = "scaleToFill"

/**
 * Text gravity option values; the last two join two tokens with a pipe, the separator Android uses
 * to combine gravity flags in layouts.
 */
const val KEY_TEXT_GRAVITY_LEFT = "left"
const val KEY_TEXT_GRAVITY_RIGHT = "right"
const val KEY_TEXT_GRAVITY_CENTER = "center"
const val KEY_TEXT_GRAVITY_CENTER_VERTICAL = "center_vertical"
const val KEY_TEXT_GRAVITY_CENTER_CLIP_VERTICAL_START = "clip_vertical|start"
const val KEY_TEXT_GRAVITY_CENTER_VERTICAL_END = "center_vertical|end"

const val KEY_LIVE_MSG_WAS_SHOWN = "key_live_msg_was_shown"

const val KEY_ELEMENTS_WITH_POINTS = "key_elements_with_points"

const val KEY_MENU_SHOW_HIDDEN_ELEMENTS = "key_menu_show_hidden_elements"

const val KEY_RANK_USER = "key_rank_user"
const val KEY_LEADERBOARD_SCORE = "key_leaderboard_score"

const val KEY_RESET_GRID = "key_reset_grid"
const val KEY_LAST_START_TIME_VOUCHER = "KEY_LAST_START_TIME_VOUCHER"

const val KEY_FIRST_ATTEND_SHOW = "key_first_attend_show"
const val KEY_ATTEND_SHOW_COUNT = "key_attend_show_count"

const val KEY_COUNT_WINS_USER_OF_GAME = "key_count_wins"

const val KEY_CHECK_SUM_MILLIONAIRE = "checksum"

const val KEY_NEED_TO_RESTART = "key_need_to_restart"

const val KEY_USER_BALANCE = "key_user_balance"

const val KEY_LVIS_PROJECT_UUID = "lvis_projectUuid"

const val KEY_PROJECT_CONFIG_URL = "key_project_config_url"

const val KEY_REGISTRATION_TICKET = "key_registration_ticket"

const val SESSION_COUNT = "sessionCount"
const val SESSION_START_TIME_MILS = "sessionStartTimeMils"
const val SESSION_LENGTH_SEC = "sessionLength"

/**
 * All three sentinels are -1, so a failed lookup can never be mistaken for a valid zero-based
 * index or any non-negative value.
 */
const val NOT_FOUNDED_CHECK_SUM = -1
const val NOT_FOUNDED_INDEX = -1
const val NOT_FOUNDED_FONT = -1

/**
 * A bare %s pattern: String.format with one argument returns just that argument as text, so 3
 * becomes "3".
 */
const val ORDINAL_NUMBER_GAME = "%s"
const val SYMBOL_PLUS_ON_DEMAND_GAME = "+"

const val SHAR_PREF_KEY = "shar_pref"
