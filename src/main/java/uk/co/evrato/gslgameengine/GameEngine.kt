/*
 * Builds the hosting object for the game UI. Its constructor assembles Koin modules for view
 * models, view delegates and data factories, and restarts the global Koin context with them. It
 * then fills the shared GameServiceForProd with data models and with callbacks that forward to a
 * weakly held GameEngineDelegate. After construction, the host pushes game state through the
 * public properties, most of which read or write fields on that one service instance, and it gets
 * the UI from getFragment or getFragmentOnDemand. addLocalisation, and addOnDemandLocalisation for
 * on-demand play, must run before any view model needing those services is resolved.
 */
package uk.co.evrato.gslgameengine

import android.content.Context
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference
import org.koin.android.ext.koin.androidContext
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.KoinApplication
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.bind
import org.koin.dsl.module
import uk.co.evrato.gslgameengine.fragment.GameFragment
import uk.co.evrato.gslgameengine.fragment.GameOnDemandFragment
import uk.co.evrato.gslgameengine.model.entity.GameOnDemandResults
import uk.co.evrato.gslgameengine.model.entity.GameResults
import uk.co.evrato.gslgameengine.model.entity.LifeLinesBtnParameters
import uk.co.evrato.gslgameengine.model.entity.Localisation
import uk.co.evrato.gslgameengine.model.entity.LocalisationOnDemand
import uk.co.evrato.gslgameengine.model.entity.Question
import uk.co.evrato.gslgameengine.model.entity.QuestionOnDemand
import uk.co.evrato.gslgameengine.model.entity.VideoStreamParams
import uk.co.evrato.gslgameengine.model.entity.Voting
import uk.co.evrato.gslgameengine.model.enums.DisplayModeProjects
import uk.co.evrato.gslgameengine.model.enums.PlayerState
import uk.co.evrato.gslgameengine.model.service.GameService
import uk.co.evrato.gslgameengine.model.service.GameServiceForProd
import uk.co.evrato.gslgameengine.model.service.LocalisationOnDemandService
import uk.co.evrato.gslgameengine.model.service.LocalisationOnDemandServiceForProd
import uk.co.evrato.gslgameengine.model.service.LocalisationService
import uk.co.evrato.gslgameengine.model.service.LocalisationServiceForProd
import uk.co.evrato.gslgameengine.view.AnswerViewsDelegate
import uk.co.evrato.gslgameengine.view.ViewsDataDelegate
import uk.co.evrato.gslgameengine.view.ViewsDataFactory
import uk.co.evrato.gslgameengine.view.ViewsFactory
import uk.co.evrato.gslgameengine.view.VoteViewsDelegate
import uk.co.evrato.gslgameengine.viewmodel.EliminatedViewModel
import uk.co.evrato.gslgameengine.viewmodel.ExtraLifePopupViewModel
import uk.co.evrato.gslgameengine.viewmodel.ExtraLivesViewModel
import uk.co.evrato.gslgameengine.viewmodel.GameOnDemandResultViewModel
import uk.co.evrato.gslgameengine.viewmodel.GameOnDemandViewModel
import uk.co.evrato.gslgameengine.viewmodel.GameViewModel
import uk.co.evrato.gslgameengine.viewmodel.LifeLineBtnMillionaireViewModel
import uk.co.evrato.gslgameengine.viewmodel.LifeLinesBtnDataFactory
import uk.co.evrato.gslgameengine.viewmodel.PlayForFunViewModel
import uk.co.evrato.gslgameengine.viewmodel.QuestionOnDemandViewModel
import uk.co.evrato.gslgameengine.viewmodel.QuestionViewModel
import uk.co.evrato.gslgameengine.viewmodel.QuitConfirmViewModel
import uk.co.evrato.gslgameengine.viewmodel.QuitOnDemandConfirmViewModel
import uk.co.evrato.gslgameengine.viewmodel.ResultViewModel
import uk.co.evrato.gslgameengine.viewmodel.SpectatorViewModel
import uk.co.evrato.gslgameengine.viewmodel.VotingViewModel

/**
 * The engine to host play for fun game
 *
 * @param context an android context
 * @param gameEngineDelegate a callback class for getting info from the game engine
 * @param videoStreamParams config details for playback of the host's video stream
 * @param modeProjects mode of the game project
 */
class GameEngine(
    context: Context,
    gameEngineDelegate: GameEngineDelegate,
    private val videoStreamParams: VideoStreamParams,

    private val modeProjects: DisplayModeProjects
) {

    /**
     * The question or voting that is currently active
     */
    var activeElement: Any? = null

    /**
     * This needs to be set earlier in the Koin setup
     */
    private lateinit var localisationService: LocalisationService

    /**
     * Like localisationService, this is read only when Koin resolves LocalisationOnDemandService.
     * addOnDemandLocalisation must therefore run before the on-demand view models are created, or
     * the read throws UninitializedPropertyAccessException.
     */
    private lateinit var localisationOnDemandService: LocalisationOnDemandService

    /**
     * This one instance is shared by every view model through the factory below and by every
     * forwarding property of this engine; each engine creates its own.
     */
    private val gameService: GameServiceForProd = GameServiceForProd()

    /**
     * The delegate is held weakly so the engine does not keep it alive; once it is collected,
     * every forwarded callback becomes a no-op through the ?. calls.
     */
    private val delegateReference = WeakReference(gameEngineDelegate)

    // ====================================
    // Koin Modules
    // ====================================

    val appModule = module {

        // Each viewModel definition builds its view model with the shared GameService, plus the
        // localisation service and the constructor's modeProjects where the constructor takes
        // them.
        viewModel {
            GameViewModel(get<GameService>(), get<LocalisationService>(), modeProjects)
        }

        viewModel {
            QuestionViewModel(get<GameService>(), modeProjects)
        }

        viewModel {
            VotingViewModel(get<GameService>(), get<LocalisationService>())
        }

        viewModel {
            ExtraLifePopupViewModel(get<GameService>(), get<LocalisationService>())
        }

        viewModel {
            ResultViewModel(get<GameService>(), get<LocalisationService>(), modeProjects)
        }

        viewModel {
            ExtraLivesViewModel(get<GameService>(), get<LocalisationService>())
        }

        viewModel {
            EliminatedViewModel(get<LocalisationService>())
        }

        viewModel {
            SpectatorViewModel(get<LocalisationService>())
        }
        viewModel {
            QuitConfirmViewModel(get<LocalisationService>(), modeProjects)
        }

        viewModel {
            PlayForFunViewModel(get<GameService>(), get<LocalisationService>(), modeProjects)
        }
        viewModel {
            // The on-demand view models take LocalisationOnDemandService instead, so they depend
            // on addOnDemandLocalisation rather than addLocalisation.
            GameOnDemandViewModel(get<GameService>(), get<LocalisationOnDemandService>())
        }
        viewModel {
            QuestionOnDemandViewModel(get<GameService>(), modeProjects)
        }
        viewModel {
            GameOnDemandResultViewModel(get<GameService>(), get<LocalisationOnDemandService>())
        }
        viewModel {
            QuitOnDemandConfirmViewModel(get<LocalisationOnDemandService>())
        }
        /*
        Global gameService for all game viewModels
         */
        factory { gameService } bind GameService::class


        /*
        Global localisation service for all game viewModels
         */
        factory { localisationService } bind LocalisationService::class

        // Although these three are declared as factory, each returns the engine's own field, so
        // gameService resolves to the same object every time. The localisation fields are read at
        // resolution time, so view models created after a new addLocalisation call get the new
        // service.
        factory { localisationOnDemandService } bind LocalisationOnDemandService::class
    }

    /**
     * These are single definitions, so one ViewsFactory is shared by the answer and vote delegates
     * for the lifetime of the Koin context.
     */
    private val viewsDelegateModule = module {

        /*
        Single instance of the views factory
         */
        single { ViewsFactory() }

        single { AnswerViewsDelegate(modeProjects, get<ViewsFactory>()) }

        single { VoteViewsDelegate(get<ViewsFactory>()) }

    }

    /*
    Millionaire module helper
     */
    private val factoriesLifeLinesBtn = module {
        /*
        Millionaire single data factory
         */
        single {
            // This module is registered only in MILLIONAIRE mode by init; in any other mode,
            // resolving LifeLinesBtnDataFactory or LifeLineBtnMillionaireViewModel fails because
            // neither is defined.
            LifeLinesBtnDataFactory()
        }

        /*
        Millionaire
         */
        single { LifeLineBtnMillionaireViewModel(get<GameService>()) }
    }

    /**
     * These are factory definitions, so each ViewsDataDelegate request builds a fresh
     * ViewsDataFactory and a fresh delegate.
     */
    private val viewsDataFactoryModule = module {

        /*
        Instance of the DataFactory for ViewModels
         */
        factory { ViewsDataFactory() }

        /*
        Instance of the DataDelegate for ViewModels
         */
        factory {
            ViewsDataDelegate(
                modeProjects,
                get<ViewsDataFactory>()
            )
        }
    }

    /**
     * This runs after all property initializers above, so the modules and gameService already
     * exist when Koin starts and when the callbacks are assigned.
     */
    init {

        // These base modules are used in every display mode; with MILLIONAIRE the list ends up
        // holding four modules, otherwise three.
        val modulesList = arrayListOf(appModule, viewsDelegateModule, viewsDataFactoryModule)
        /*
        Do not add modules if not Millionaire mode
         */
        if (modeProjects == DisplayModeProjects.MILLIONAIRE) {
            modulesList.add(factoriesLifeLinesBtn)
        }

        // A global context left running by an earlier engine is stopped first, so this engine's
        // modules are always registered and injectViewsDataModels always runs.
        if (GlobalContext.getOrNull() != null)
            stopKoin()
        startKoin {
                androidContext(context)
                modules(modulesList)
                // This is called inside the startKoin block after modules(modulesList), so
                // ViewsDataDelegate is already defined when injectViewsDataModels looks it up.
                injectViewsDataModels(this)
            }
        // Each assignment below replaces a hook on the shared service with a lambda that forwards
        // to the delegate if it is still alive.
        gameService.run {

            // The delegate is notified before stopKoin, so its handler runs while the context
            // still exists; afterwards nothing resolves from Koin until another GameEngine is
            // constructed.
            endGame = {
                delegateReference.get()?.onGameEnded()
                stopKoin()
            }

            // This follows the same order as endGame but reports onQuitGame; the quitGame method
            // on this engine does the same from the host side.
            quitGame = {
                delegateReference.get()?.onQuitGame()
                stopKoin()
            }

            // Unlike endGame and quitGame, a restart leaves Koin running.
            restartGameOnDemand = {
                delegateReference.get()?.restartGame()
            }

            onExtraLifeConsume = { state ->
                delegateReference.get()?.onUseExtraLife(state)
            }

            onExtraLifeRewardSelected = {
                delegateReference.get()?.onExtraLifeRewardSelected()
            }

            onPlayForFunSelected = {
                delegateReference.get()?.onPlayForFunSelected(it)
            }

            // The index hooks pass the service's integer through unchanged; performClickByAnswer
            // below also ends up here.
            onUserSelectedAnswerIndex = {
                delegateReference.get()?.onAnswerSelectedIndex(it)
            }

            onUserSelectedAnswerDoubleChoseIndex = {
                delegateReference.get()?.onAnswerSelectedDoubleChoseIndex(it)
            }

            onUserSelectedVoteIndex = {
                delegateReference.get()?.onVoteSelectedIndex(it)
            }

            onAskAudienceAnswerSelected = {
                delegateReference.get()?.onAskAudienceAnswerSelected()
            }

            // The service's hideWrongAnswers hook is reported to the delegate as
            // onFiftyOnFiftySelected.
            hideWrongAnswers = {
                delegateReference.get()?.onFiftyOnFiftySelected()
            }

            onDoubleChoseSelected = {
                delegateReference.get()?.onDoubleChoseSelected()
            }

            onTimerExpired = {
                delegateReference.get()?.onTimerExpired()
            }

            // This is forwarded on every tick the service reports, with its value unchanged.
            onTimerTick = {
                delegateReference.get()?.onTimerTick(it)
            }
        }
    }

    /**
     * ==============
     *  Data Models
     * ==============
     */

    /**
     * Injects the data models into the GameService
     */
    private fun injectViewsDataModels(application: KoinApplication) {
        /*
        Get the root scope instance of ViewsDataDelegate, if any
         */
        val viewDelegate = application.koin.rootScope.getOrNull<ViewsDataDelegate>()
        // If the lookup returns null, the data model fields on gameService are left untouched.
        viewDelegate?.run {
            /*
            Fill GameService by viewDelegate
            */
            gameService.apply {
                // Each data model comes from the delegate's own creator method and is stored on
                // the shared service once per Koin start.
                questionDataModel = crateViewQuestionDataModel()
                voteDataModel = crateViewVoteDataModel()
                loadingDataModel = crateViewLoadingDataModel()
                viewGameDataModel = crateViewGameDataModel()
            }
        }
    }

    /*
------------------
Public API game engine
------------------
*/

    fun getFragment(): Fragment = GameFragment.newInstance(videoStreamParams)

    /**
     * Unlike getFragment, this takes no VideoStreamParams; each call returns a new fragment
     * instance.
     */
    fun getFragmentOnDemand(): Fragment = GameOnDemandFragment.newInstance()


    /*
    Called when a question on demand starts
     */
    var activeQuestionOnDemand: QuestionOnDemand?
        get() = gameService.currentQuestionOnDemand.value
        set(qodValue) {
            // activeElement and the delegate's onQuestionStart are handled before the service
            // value changes, so the delegate is told before observers of currentQuestionOnDemand
            // see the question. A null value still triggers the notice.
            this.activeElement = qodValue
            delegateReference.get()?.onQuestionStart()
            gameService.currentQuestionOnDemand.value = qodValue
        }

    /*
   Called to add the on demand localisation service
   */
    fun addOnDemandLocalisation(localisation: LocalisationOnDemand) {
        // This replaces the service on every call; view models resolved earlier keep the instance
        // they were given.
        localisationOnDemandService = LocalisationOnDemandServiceForProd(localisation)
    }


    /*
    Called to add the localisation service
     */
    fun addLocalisation(localisation: Localisation) {
        // This must also precede toggleExtraLifePopup, which reads this field directly.
        localisationService = LocalisationServiceForProd(localisation)
    }

    var extraLivesButtonDuration: Long
        get() = gameService.extraLivesButtonDuration
        set(value) {
            // The value is stored directly on the service rather than through .value like most
            // properties here.
            gameService.extraLivesButtonDuration = value
        }

    var gameOnDemandBackgroundImage: String?
        get() = gameService.gameOnDemandBackground
        set(value) {
            // A null image is stored as an empty string, so the getter then returns "" rather than
            // null.
            gameService.gameOnDemandBackground = value ?: ""
        }

    /**
     * The getter maps a null counter to "", so callers always get a non-null String.
     */
    var gameOnDemandQuestionCounter: String
        get() = gameService.gameOnDemandCounterText.value ?: ""
        set(value) {
            gameService.gameOnDemandCounterText.value = value
        }


    var gameOnDemandResults: GameOnDemandResults?
        get() = gameService.gameOnDemandResults.value
        set(value) {
            gameService.gameOnDemandResults.value = value
        }

    var gameResults: GameResults?
        get() = gameService.gameResults.value
        set(value) {
            gameService.gameResults.value = value
        }

    var participantState: PlayerState?
        get() = gameService.playerState.value
        set(value) {
            gameService.playerState.value = value
        }

    /*
    Toggle the loading view
     */
    fun toggleLoadingView(isLoading: Boolean) {
        // Passing true shows the loading view and false hides it, through the shared loading
        // value.
        gameService.loading.value = isLoading
    }

    fun toggleExtraLifePopup(shouldShowPopup: Boolean, customCaption: String? = null) {
        // The caption is set before the popup flag, so it is already in place when
        // shouldShowExtraPopup changes. A null caption clears an earlier custom one, and the call
        // needs addLocalisation to have run.
        localisationService.run {
            extraLifeRewardCustomCaption.value = customCaption
        }
        gameService.shouldShowExtraPopup.value = shouldShowPopup
    }

    /*
    Called when the host starts a voting
     */
    var activeVoting: Voting?
        get() = gameService.currentVoting.value
        set(value) {
            // Unlike activeQuestion, setting a voting does not call onQuestionStart; it only
            // records activeElement and updates currentVoting.
            this.activeElement = value
            gameService.currentVoting.value = value
        }

    /*
    Called when the host starts a question
     */
    var activeQuestion: Question?
        get() = gameService.currentQuestion.value
        set(value) {
            // This uses the same order as activeQuestionOnDemand: activeElement first, then the
            // delegate's notice, then the observed value.
            this.activeElement = value
            delegateReference.get()?.onQuestionStart()
            gameService.currentQuestion.value = value
        }

    var sponsorUrl: String?
        get() = gameService.sponsorUrl
        set(value) {
            // Null becomes an empty string on the service, as with gameOnDemandBackgroundImage.
            gameService.sponsorUrl = value ?: ""
        }


    var adTitle: String
        get() = gameService.adTitle
        set(value) {
            gameService.adTitle = value
        }


    fun animateVcForAnswer(answerIndex: Int, vcAmount: String) {
        // Both arguments go to the service unchanged; for example, (2, "50") arrives as index 2
        // and amount "50".
        gameService.animateVcForAnswer(answerIndex, vcAmount)
    }


    var isEnableTriviaAudioSwitch: Boolean?
        get() = gameService.isEnableTriviaAudioSwitch.value
        set(value) {
            // This uses postValue where most setters here assign value, so the getter may still
            // return the old value right after a set.
            gameService.isEnableTriviaAudioSwitch.postValue(value)
        }

    /*
    Extra Lives
    ------------------------------------------------------------------------------------------------------------------------------------------------------------
    */
    var numberOfLives: String?
        get() = gameService.numberOfLives.value
        set(value) {
            // The lives count is kept as a String, so any formatting happens before it reaches the
            // engine.
            gameService.numberOfLives.value = value
        }

    var numberOfViewers: String?
        get() = gameService.numberOfViewers.value
        set(value) {
            gameService.numberOfViewers.value = value
        }


    var quippForFunLogoMargin: Int
        get() = gameService.quippForFunLogoMargin
        set(value) {
            // The margins are plain Int fields on the service, stored as given.
            gameService.quippForFunLogoMargin = value
        }


    var quippLogoMargin: Int
        get() = gameService.quippLogoMargin
        set(value) {
            gameService.quippLogoMargin = value
        }


    fun showLiveLines(liveLinesAvailable: Boolean) {
        // This is also posted rather than assigned, like isEnableTriviaAudioSwitch.
        gameService.showLifeLines.postValue(liveLinesAvailable)

    }

    fun updateLifeLinesState(data: List<LifeLinesBtnParameters>) {
        // The whole list replaces the previous life-line state; it is not merged.
        gameService.updateLiveLinesState.value = data
    }


    /**
     * How many VC the player has earned
     */
    var earnedCountQp: String?
        get() = gameService.earnedCountQp.value
        set(value) {
            gameService.earnedCountQp.value = value
        }

    /**
     * The user's total number of VC (virtual currency) points
     */
    var vcTotal: String?
        get() = gameService.virtualCurrency.value
        set(value) {
            gameService.virtualCurrency.value = value
        }

    var userLate: Boolean
        get() = gameService.isUserLate
        set(value) {
            gameService.isUserLate = value
        }

    fun playDeductLifeAnimation() {
        // call() fires the trigger with no value attached.
        gameService.deductExtraLifeAnimationTrigger.call()
    }

    fun removeAnswerByCheckSum(checkSum: Pair<Int, Int>) {
        // The pair is handed to the service as is; observers of wrongAnswerCheckSum decide what it
        // matches.
        gameService.wrongAnswerCheckSum.value = checkSum
    }

    fun shutdown() {
        // This only fires the service's shutdown trigger; unlike quitGame, it neither notifies the
        // delegate nor stops Koin.
        gameService.shutdown.call()
    }

    var longAnswerEnabled: Boolean
        get() = gameService.isLongAnswerEnabled
        set(value) {
            gameService.isLongAnswerEnabled = value
        }

    var confirmLeaveGame: Boolean?
        get() = gameService.quitConfirmation.value
        set(value) {
            // Null is allowed and stored as is.
            gameService.quitConfirmation.value = value
        }

    fun quitGame() {
        // This matches the service's quitGame hook: the delegate is notified first, then the
        // global Koin context is stopped.
        delegateReference.get()?.onQuitGame()
        stopKoin()
    }

    fun performClickByAnswer(index: Int) {
        // This invokes the service's onUserSelectedAnswerIndex, which init set to forward the
        // index to the delegate's onAnswerSelectedIndex, so a click made in code is reported like
        // a user's.
        gameService.onUserSelectedAnswerIndex(index)
    }

    /**
     * The user's selected double chose answer index
     */
    var userSelectedDoubleAnswerIndex: Int
        get() = gameService.userSelectedDoubleAnswerIndex
        set(value) {
            // The index is stored directly on the service, and no delegate callback is made.
            gameService.userSelectedDoubleAnswerIndex = value
        }


}
