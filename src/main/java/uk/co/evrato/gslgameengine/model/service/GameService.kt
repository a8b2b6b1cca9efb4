package uk.co.evrato.gslgameengine.model.service

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlin.Pair
import uk.co.evrato.gslgameengine.model.SingleLiveEvent
import uk.co.evrato.gslgameengine.model.entity.GameOnDemandResults
import uk.co.evrato.gslgameengine.model.entity.GameResults
import uk.co.evrato.gslgameengine.model.entity.LifeLinesBtnParameters
import uk.co.evrato.gslgameengine.model.entity.Question
import uk.co.evrato.gslgameengine.model.entity.QuestionOnDemand
import uk.co.evrato.gslgameengine.model.entity.Voting
import uk.co.evrato.gslgameengine.model.enums.PlayerState
import uk.co.evrato.gslgameengine.view.ViewGameDataModel
import uk.co.evrato.gslgameengine.view.ViewLoadingDataModel
import uk.co.evrato.gslgameengine.view.ViewQuestionDataModel
import uk.co.evrato.gslgameengine.view.ViewVoteDataModel

/**
 * Contract shared by engine and views: MutableLiveData members push values to observers, and
 * function members are callbacks the host may reassign at any time.
 */
interface GameService {
    var endGame: () -> Unit
    var vcForAnswer: String
    var playerState: MutableLiveData<PlayerState>

    /**
     * Each view data model is nullable, so readers must cope with it being unset.
     */
    var questionDataModel: ViewQuestionDataModel?

    var currentQuestion: MutableLiveData<Question>
    var currentQuestionOnDemand: MutableLiveData<QuestionOnDemand>
    var gameQuestionBackground: Int?
    var gameOnDemandBackground: String?
    var gameOnDemandBackgroundVisibility: MutableLiveData<Boolean>
    var gameOnDemandCounterText: MutableLiveData<String>
    var loading: MutableLiveData<Boolean>
    var loadingDataModel: ViewLoadingDataModel?
    var voteDataModel: ViewVoteDataModel?
    var currentVoting: MutableLiveData<Voting?>
    var viewGameDataModel: ViewGameDataModel?
    var gameOnDemandResults: MutableLiveData<GameOnDemandResults>
    var gameResults: MutableLiveData<GameResults>
    var onTimerExpired: () -> Unit
    var onUserSelectedAnswerIndex: (answerIndex: Int) -> Unit
    var onUserSelectedAnswerDoubleChoseIndex: (answerIndex: Int) -> Unit
    var onUserSelectedVoteIndex: (voteIndex: Int) -> Unit
    var onTimerTick: (secs: Long) -> Unit
    var virtualCurrency: MutableLiveData<String?>
    var earnedCountQp: MutableLiveData<String>
    var sponsorUrl: String
    /**
     * Counts are carried as ready-to-show strings, not numbers.
     */
    var numberOfLives: MutableLiveData<String>
    var numberOfViewers: MutableLiveData<String>
    var quippForFunLogoMargin: Int
    var quippLogoMargin: Int
    var adTitle: String
    /**
     * Read-only here; only the implementation can change whether lifelines show.
     */
    val showLifeLines: LiveData<Boolean>
    var onAskAudienceAnswerSelected: ()->Unit
    var onDoubleChoseSelected: ()->Unit
    var onExtraLifeRewardSelected: ()->Unit
    var onPlayForFunSelected: (Boolean)->Unit
    var onExtraLifeConsume: (Boolean)->Unit
    var hideWrongAnswers: ()->Unit
    var updateLiveLinesState: MutableLiveData<List<LifeLinesBtnParameters>>
    var wrongAnswerCheckSum: MutableLiveData<Pair<Int, Int>>
    /**
     * Plain Int, not LiveData, so changing it notifies no one.
     */
    var userSelectedDoubleAnswerIndex: Int
    var disabledAnswerForChose: ()->Unit
    var restartGameOnDemand: ()->Unit
    var quitGame: ()->Unit
    var quitConfirmation: MutableLiveData<Boolean>

    var extraLivesButtonDuration: Long

    /**
     * Takes both the number and its display text; callers must keep the two in agreement.
     */
    var animateVcForAnswer: (
            vcValue: Int,
            vcValueText: String
    ) -> Unit

    /**
     * Like the events below, this is delivered to the first observer only and then consumed.
     */
    var shutdown: SingleLiveEvent<Any>

    /** Set this value to properly indicate how the extra live popup is shown, the value will be consumed by the first listener of the LiveData, so be sure to update it as needed when looking for a state change */
    var shouldShowExtraPopup: SingleLiveEvent<Boolean>

    /** Set this variable to trigger the live animation when lives are deducted */
    var deductExtraLifeAnimationTrigger: SingleLiveEvent<Any>

    var isLongAnswerEnabled: Boolean

    /** Set this variable to true if the user missed to the time to choose an answer */
    var isUserLate: Boolean

    /** Set this value to the state of the triviaAudio map (on/off) as loaded for the game */
    var isEnableTriviaAudioSwitch: MutableLiveData<Boolean>

    /** Set this value to the user's state of the triviaAudio map (on/off) as set by the game */
    var isUserEnableTriviaAudioSwitch: MutableLiveData<Boolean>
}
