package uk.co.evrato.gslgameengine.model.enums

/**
 * Reason normal play stopped or paused for this user; each constant is described below.
 */
enum class GameEndMode {
    /** The user indicated they want to quit */
    QUIT,
    /** The user pressed the submitted answer timer expired or answered the question incorrectly */
    ELIMINATION,
    /** There is game result data ready for the user */
    RESULT,
    /** The user joined as a guest, meaning they shouldn't be able to answer*/
    GUEST,
    /** The user has waiting extra lives */
    EXTRA_LIVES,
    /**Play for fun prompt*/
    FORFUN_PROMPT
}
