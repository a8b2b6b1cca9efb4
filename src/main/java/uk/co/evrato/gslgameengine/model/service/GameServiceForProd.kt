/*
 * Keeps one shared object of game state that views and game logic read and write directly; it has
 * no behaviour of its own. Observable values sit in MutableLiveData fields that start with no
 * value, and one-shot signals use SingleLiveEvent fields. User actions reach game logic only
 * through the function-typed properties. These default to empty lambdas, so they must be
 * reassigned before the UI fires them, or the events are silently dropped. Plain fields hold fixed
 * defaults until a caller overwrites them.
 */
package uk.co.evrato.gslgameengine.model.service

import androidx.lifecycle.MutableLiveData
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
 * An implementation of [GameService] holding the game's observable state and callbacks.
 */
class GameServiceForProd : GameService {

    /**
     * The four view data models start as null and stay null until assigned, so every reader must
     * handle the unset case.
     */
    override var loadingDataModel: ViewLoadingDataModel? = null
    override var questionDataModel: ViewQuestionDataModel? = null
    override var voteDataModel: ViewVoteDataModel? = null
    override var viewGameDataModel: ViewGameDataModel? = null

    override var gameOnDemandBackground: String? = null
    override var gameQuestionBackground: Int? = null

    /**
     * Each MutableLiveData built with no argument holds no value, so reading value gives null
     * until the first setValue or postValue. Because these properties are var, swapping in a new
     * instance leaves existing observers attached to the old one.
     */
    override var currentQuestion: MutableLiveData<Question> = MutableLiveData()
    override var currentQuestionOnDemand: MutableLiveData<QuestionOnDemand> = MutableLiveData()
    /**
     * The type argument is nullable Voting, so null can be posted as a real value, not only seen
     * as the initial empty state.
     */
    override var currentVoting: MutableLiveData<Voting?> = MutableLiveData()
    override var numberOfViewers: MutableLiveData<String> = MutableLiveData()
    override var numberOfLives: MutableLiveData<String> = MutableLiveData()
    override var virtualCurrency: MutableLiveData<String?> = MutableLiveData()
    override var earnedCountQp: MutableLiveData<String> = MutableLiveData()
    override var playerState: MutableLiveData<PlayerState> = MutableLiveData()
    override var gameResults: MutableLiveData<GameResults> = MutableLiveData()
    override var gameOnDemandCounterText: MutableLiveData<String> = MutableLiveData()
    override var gameOnDemandResults: MutableLiveData<GameOnDemandResults> = MutableLiveData()
    override var isUserEnableTriviaAudioSwitch: MutableLiveData<Boolean> = MutableLiveData()
    override var isEnableTriviaAudioSwitch: MutableLiveData<Boolean> = MutableLiveData()
    override var quitConfirmation: MutableLiveData<Boolean> = MutableLiveData()
    override var loading: MutableLiveData<Boolean> = MutableLiveData()

    override var shutdown: SingleLiveEvent<Any> = SingleLiveEvent()
    override var deductExtraLifeAnimationTrigger: SingleLiveEvent<Any> = SingleLiveEvent()
    override var shouldShowExtraPopup: SingleLiveEvent<Boolean> = SingleLiveEvent()

    override var isLongAnswerEnabled: Boolean = false

    /**
     * Invoking any of these callbacks before it is replaced runs an empty body and has no effect.
     */
    override var onExtraLifeRewardSelected: () -> Unit = { }
    override var onAskAudienceAnswerSelected: () -> Unit = {}
    override var disabledAnswerForChose: () -> Unit = {}
    override var hideWrongAnswers: () -> Unit = {}
    override var onDoubleChoseSelected: () -> Unit = {}
    override var quitGame: () -> Unit = { }
    override var endGame: () -> Unit = { }
    override var restartGameOnDemand: () -> Unit = { }
    override var onExtraLifeConsume: (isLife: Boolean) -> Unit = { }
    override var onPlayForFunSelected: (isSelected: Boolean) -> Unit = { }
    override var onTimerExpired: () -> Unit = { }
    override var onTimerTick: (timeMillis: Long) -> Unit = { }
    override var onUserSelectedAnswerIndex: (index: Int) -> Unit = { }
    override var onUserSelectedAnswerDoubleChoseIndex: (index: Int) -> Unit = { }
    override var onUserSelectedVoteIndex: (voteIndex: Int) -> Unit = { }
    override var animateVcForAnswer: (answerIndex: Int, vcForAnswer: String) -> Unit = { _, _ -> }
    override var adTitle: String = ""
    override var sponsorUrl: String = ""
    override var vcForAnswer: String = ""
    override var gameOnDemandBackgroundVisibility: MutableLiveData<Boolean> = MutableLiveData()
    override var wrongAnswerCheckSum: MutableLiveData<Pair<Int, Int>> = MutableLiveData()
    override var updateLiveLinesState: MutableLiveData<List<LifeLinesBtnParameters>> = MutableLiveData()
    /**
     * Unlike its neighbours this is a val, so its instance is fixed and observers registered on it
     * cannot be orphaned by reassignment.
     */
    override val showLifeLines: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Defaults to -1, which no list index can equal, so it matches no valid answer index until one
     * is stored.
     */
    override var userSelectedDoubleAnswerIndex: Int = -1
    override var isUserLate: Boolean = false
    /**
     * Starts at zero, like both logo margins below, until a caller assigns a value.
     */
    override var extraLivesButtonDuration: Long = 0
    override var quippLogoMargin: Int = 0
    override var quippForFunLogoMargin: Int = 0
}
