/*
 * Adapts GameService's LiveData streams and fields into values a game screen binds to, and sends
 * the screen's end, quit and audio-switch actions back to the service. Most stream properties are
 * getters that wrap a service LiveData with Transformations.map or switchMap, using the nested
 * Function objects. Each read therefore builds a new derived LiveData, so a caller should observe
 * the instance it got once. Streams that depend on the question use switchMap because the current
 * question object changes, and the derived value must follow the state LiveData of whichever
 * question is current.
 */
package uk.co.evrato.gslgameengine.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import uk.co.evrato.gslgameengine.model.entity.Question
import uk.co.evrato.gslgameengine.model.entity.Voting
import uk.co.evrato.gslgameengine.model.enums.DisplayModeProjects
import uk.co.evrato.gslgameengine.model.enums.GameEndMode
import uk.co.evrato.gslgameengine.model.enums.PlayerState
import uk.co.evrato.gslgameengine.model.enums.VideoState
import uk.co.evrato.gslgameengine.model.service.GameService
import uk.co.evrato.gslgameengine.model.service.LocalisationService
import uk.co.evrato.gslgameengine.view.ViewGameDataModel
import uk.co.evrato.gslgameengine.view.ViewLoadingDataModel

class GameViewModel(
        private val gameService: GameService,
        localisationService: LocalisationService,
        private val displayMode: DisplayModeProjects
) : ViewModel() {

    /**
     * Built from the constructor's localisation service; the play-for-fun and loading texts below
     * are copied from it once, at construction.
     */
    private val localisationData: LocalisationDataViewModel = LocalisationDataViewModel(localisationService)
    val isMillionaire: Boolean = DisplayModeProjects.MILLIONAIRE == displayMode
    private val playForFunText: String = localisationData.playForFunText
    val sponsorLogoUrl: String = gameService.sponsorUrl
    val quippLogoMargin: Int = gameService.quippLogoMargin
    val quippForFunLogoMargin = gameService.quippForFunLogoMargin
    val adTitle = gameService!!.adTitle

    val loadingText = localisationData.loadingText

    val loadingDataModel: ViewLoadingDataModel?
        get() = gameService.loadingDataModel

    /**
     * True only while the player state is FORFUN; any other state, null included, gives false.
     */
    val demoLabelVisibility: LiveData<Boolean>
        get() = Transformations.map(gameService.playerState, ForFunStateMapper)


    val quitTrigger: LiveData<Boolean>
        get() = gameService.quitConfirmation

    val gameShutDownTrigger: LiveData<Any>
        get() = gameService.shutdown

    val viewGameDataModel: ViewGameDataModel?
        get() = gameService.viewGameDataModel

    /**
     * When a new question arrives, switches to that question's state stream. A null question
     * returns null, which leaves the result with no source, so it keeps its last value.
     */
    val questionVisibility: LiveData<Boolean>
        get() = Transformations.switchMap(gameService.currentQuestion, QuestionVisibilityMapper)

    /**
     * A DISABLED question state maps to FULLSCREEN video and any other state to MINI, so the video
     * shrinks while a question is active.
     */
    val videoState: LiveData<VideoState>
        get() = Transformations.switchMap(gameService.currentQuestion, QuestionVideoStateMapper)

    /**
     * Unlike the getters around them, viewers, lives and vc are built once, at construction, and
     * pass the service text through unchanged.
     */
    val viewers: LiveData<String> = Transformations.map(gameService.numberOfViewers, ViewersTextPassThrough)

    /**
     * False for null or exactly "0"; "12" gives true, and so would "" or "00", since only the
     * literal "0" is matched.
     */
    val viewersLabelVisibility: LiveData<Boolean>
        get() = Transformations.map(gameService.numberOfViewers, ViewersLabelVisibilityMapper)

    val lives: LiveData<String> = Transformations.map(gameService.numberOfLives, LivesTextPassThrough)

    val vc: LiveData<String> = Transformations.map(gameService.virtualCurrency, VcTextPassThrough)

    fun getGetLivesPopupVisibility(): LiveData<Boolean> {
        return gameService.shouldShowExtraPopup
    }

    val playforfunLabel: String
        get() = playForFunText

    val votingVisibility: LiveData<Boolean>
        get() = Transformations.switchMap(gameService.currentVoting) {
            voting: Voting? ->
            if (voting == null) {
                return@switchMap null
            }
            val question: Question? = gameService.currentQuestion.value
            val state = question?.internalState?.value ?: Question.State.DISABLED

            // Any non-DISABLED voting state combined with a DISABLED or absent question gives
            // true; a DISABLED voting, or any question in another state, gives false.
            Transformations.map(voting.internalState) { votingState: Voting.State ->
                (votingState != Voting.State.DISABLED && state == Question.State.DISABLED)
            }
        }

    fun endGame() {
        gameService.endGame()

    }

    fun getLoadingState(): LiveData<Boolean?> {
        return gameService.loading
    }

    /**
     * Emits null for player states that have no matching end mode, so observers need to skip
     * nulls.
     */
    fun getChangedState(): LiveData<GameEndMode?> {
        return Transformations.map(gameService.playerState, GameEndModeMapper)
    }


    internal object ForFunStateMapper : Function<PlayerState, Boolean> {

        fun isForFun(state: PlayerState?) = state === PlayerState.FORFUN

        override fun apply(state: PlayerState?): Boolean {
            return isForFun(state)
        }
    }

    internal object QuestionVisibilityMapper : Function<Question?, LiveData<Boolean>?> {
        internal object QuestionEnabledMapper : Function<Question.State, Boolean> {
            internal fun isNotDisabled(state: Question.State?): Boolean {
                // A null state is not DISABLED, so it gives true.
                return state !== Question.State.DISABLED
            }

            override fun apply(state: Question.State?): Boolean {
                return isNotDisabled(state)
            }
        }

        /**
         * A null question gives null, which switchMap treats as no source, as in
         * questionVisibility.
         */
        override fun apply(input: Question?): LiveData<Boolean>? {
            return if (input != null) Transformations.map<Question.State, Boolean>(input.internalState, QuestionEnabledMapper) else null
        }
    }

    internal object QuestionVideoStateMapper : Function<Question?, LiveData<VideoState>?> {
        internal object VideoStateMapper : Function<Question.State, VideoState> {
            /**
             * Only DISABLED gives FULLSCREEN; every other state, null included, falls through to
             * MINI.
             */
            override fun apply(input: Question.State?): VideoState {
                when (input) {
                    Question.State.DISABLED -> return VideoState.FULLSCREEN
                    else -> {
                    }
                }
                return VideoState.MINI
            }
        }

        override fun apply(input: Question?): LiveData<VideoState>? {
            return if (input != null) {
                Transformations.map(input.internalState, VideoStateMapper)
            } else {
                null
            }
        }
    }

    internal object ViewersTextPassThrough : Function<String, String> {
        internal fun identity(viewers: String?): String? {
            return viewers
        }

        override fun apply(input: String?): String? {
            return identity(input)
        }
    }

    internal object ViewersLabelVisibilityMapper : Function<String?, Boolean> {
        internal fun isNonZeroText(viewers: String?): Boolean {
            // Compares the text itself, not a parsed number.
            return viewers != null && viewers != "0"
        }

        override fun apply(input: String?): Boolean {
            return isNonZeroText(input)
        }
    }

    internal object VcTextPassThrough : Function<String?, String> {
        internal fun identity(lives: String?): String? {
            return lives
        }

        override fun apply(input: String?): String? {
            return identity(input)
        }
    }

    internal object LivesTextPassThrough : Function<String, String> {
        internal fun identity(lives: String?): String? {
            return lives
        }

        override fun apply(input: String?): String? {
            return identity(input)
        }
    }

    /**
     * Maps the end-related player states one to one; EXTRA_LIVE becomes EXTRA_LIVES, the only name
     * that differs.
     */
    internal object GameEndModeMapper : Function<PlayerState, GameEndMode?> {
        override fun apply(state: PlayerState?): GameEndMode? {
            var newState: GameEndMode? = null
            when (state) {
                PlayerState.ELIMINATION -> newState = GameEndMode.ELIMINATION
                PlayerState.RESULT -> newState = GameEndMode.RESULT
                PlayerState.GUEST -> newState = GameEndMode.GUEST
                PlayerState.EXTRA_LIVE -> newState = GameEndMode.EXTRA_LIVES
                PlayerState.FORFUN_PROMPT -> newState = GameEndMode.FORFUN_PROMPT
                // These states, and a missing state, leave newState null.
                PlayerState.PLAYING, PlayerState.FORFUN, PlayerState.ELIMINATION_SILENT, null -> {
                }
            }
            return newState
        }
    }

    fun quitGame() {
        gameService.quitGame()

    }

    val isEnableTriviaAudioSwitch: LiveData<Boolean>
        get() = gameService.isEnableTriviaAudioSwitch

    fun isUserEnableTriviaAudioSwitch(isEnable: Boolean) {
        // postValue can be called from any thread but delivers later on the main thread, so a read
        // of value straight after may still show the old setting.
        gameService.isUserEnableTriviaAudioSwitch.postValue(isEnable)
    }

}
