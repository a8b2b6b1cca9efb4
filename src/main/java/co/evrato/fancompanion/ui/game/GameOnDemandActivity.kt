/*
 * Runs a portrait, screen-on quiz screen that hosts the game engine's on-demand fragment and moves
 * view-model data into it. LiveData from the view model pushes the current question, the question
 * counter and the final results into the engine. The engine calls back through engineDelegate for
 * answers, timer expiry, quitting and restarts. Timer expiry starts a chain of main-thread delays:
 * reveal the answer, award currency, disable the question, then schedule the next one. The
 * view-model question flow and the handler's posted steps both act on the same active question.
 */
package co.evrato.fancompanion.ui.game

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import co.evrato.fancompanion.R
import co.evrato.fancompanion.common.tools.UrlTools
import co.evrato.fancompanion.databinding.ActivityGameOnDemandBinding
import co.evrato.fancompanion.lvis.AppSettings
import co.evrato.fancompanion.ui.BaseActivity
import co.evrato.fancompanion.ui.game.viewmodel.GameOnDemandViewModelForProd
import co.evrato.fancompanion.ui.game.viewmodel.SoundPoolDelegate
import co.evrato.fancompanion.viewmodels.OnDemandEventsDelegate
import dagger.Lazy
import java.text.NumberFormat
import javax.inject.Inject
import kotlin.math.abs
import uk.co.evrato.gslgameengine.GameEngine
import uk.co.evrato.gslgameengine.GameEngineDelegate
import uk.co.evrato.gslgameengine.model.entity.QuestionOnDemand
import uk.co.evrato.gslgameengine.model.entity.VideoStreamParams

class GameOnDemandActivity : BaseActivity() {

    @Inject
    lateinit var onDemandEventsDelegate: Lazy<OnDemandEventsDelegate>

    @Inject
    lateinit var soundPoolModel: Lazy<SoundPoolDelegate>

    private lateinit var binding: ActivityGameOnDemandBinding
    private lateinit var viewModel: GameOnDemandViewModelForProd
    /**
     * Set to null in onPause, so the steps it already queued are dropped and later postDelayed
     * calls through ?. do nothing.
     */
    private var handlerGameQuestion: Handler? = null

    /**
     * Running balance during this session, which rises by each correct answer's credits.
     */
    private var virtualCurrency: Int = 0
    /**
     * Balance when the session started or last restarted; earnedVirtualCurrency is measured from
     * it.
     */
    private var virtualCurrencyBaseline: Int = 0
    private var earnedVirtualCurrency: Int = 0

    /**
     * Built on its first access in onCreate. This works because engineDelegate has already been
     * set by the constructor by then.
     */
    private val gameEngine: GameEngine by lazy {
        val streamParams = VideoStreamParams("", "", 0, false, "", "", "")

        GameEngine(this, engineDelegate, streamParams, modeProjectsDelegate.getCurrentProject())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        app().initAppComponent().inject(this)
        soundPoolModel.get()
        onDemandEventsDelegate.get()

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_game_on_demand)
        viewModel = ViewModelProvider(this).get(GameOnDemandViewModelForProd::class.java)
        binding.viewModel = viewModel

        val backgroundImage = UrlTools.fixUrl(AppSettings.getString("odq_background_image"), "prefix_type_https")
        gameEngine.gameOnDemandBackgroundImage = backgroundImage

        gameEngine.addOnDemandLocalisation(viewModel.localisation)
        addGameFragment()

        // Throws NumberFormatException if the lobby value is not an integer string.
        virtualCurrency = Integer.valueOf(lobbyHelper().getVirtualCurrency())
        val virtualCurrencyName = AppSettings.getString("text_virtual_currency_name")
        // Groups the digits and then removes commas, so 12345 becomes "12,345" and then "12345" in
        // a comma-grouping locale.
        val defaultVCTotal = NumberFormat.getInstance().format(virtualCurrency).toString().replace(",", "")
        val vcTotal = String.format(resources.getString(R.string.vc_w_space), defaultVCTotal, virtualCurrencyName)
        val gainedVC = String.format(resources.getString(R.string.vc_w_space), "0", virtualCurrencyName)
        gameEngine.vcTotal = vcTotal
        // The baseline is set to the starting balance, so earned currency begins at 0 and the
        // engine shows "+0".
        virtualCurrencyBaseline = virtualCurrency
        gameEngine.earnedCountQp = "+$gainedVC"

        viewModel.currentQuestion.observe(this, Observer { question ->
            if (question != null) {
                soundPoolModel.get().startQuestion()

                gameEngine.activeQuestionOnDemand = question

                // Each new question starts in RUNNING. onTimerExpired later moves it to RESULTS
                // and then DISABLED.
                gameEngine.activeQuestionOnDemand?.state = QuestionOnDemand.State.RUNNING
            }
        })

        viewModel.onQuestionDisplayedIndex = { index: Int ->
            trackingService().trackOnDemandGameQuestion(index)
            trackingService().trackOnDemandGameScreenQuestion(index)
        }

        viewModel.questionCounter.observe(this, Observer { questionCounter ->
            gameEngine.gameOnDemandQuestionCounter = questionCounter ?: ""
        })

        viewModel.gameResults.observe(this, Observer { results ->
            if (results != null) {
                soundPoolModel.get().stopQuestion()
                // Turns the live-show flag on if either the delegate's LiveData reports true or
                // the results already have it. It never turns a true flag off.
                if (onDemandEventsDelegate.get().isLiveShowAvailable.value == true
                        || results.isLiveShowEnable) {
                    results.isLiveShowEnable = true
                }

                gameEngine.gameOnDemandResults = results
                trackingService().trackGameOnDemandWinnerScreen()
            }
        })

        handlerGameQuestion = Handler(Looper.getMainLooper())

        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)

        binding.lifecycleOwner = this
        binding.executePendingBindings()
    }

    override fun onDestroy() {
        // Stops the game sounds before the base teardown runs.
        soundPoolModel.get().stopGame()
        super.onDestroy()

        ProcessLifecycleOwner.get().lifecycle.removeObserver(lifecycleObserver)
    }

    override fun onPause() {
        handlerGameQuestion?.removeCallbacksAndMessages(null)
        handlerGameQuestion = null
        val model = soundPoolModel.get()
        model.stopQuestion()
        model.stopGame()
        // onQuitGame calls finish(), so any pause ends this activity after the pending steps and
        // sounds are stopped.
        engineDelegate.onQuitGame()
        super.onPause()
    }

    override fun onBackPressed() {
        // Pop a nested fragment if there is one, otherwise ask to confirm leaving the game
        val fragments = supportFragmentManager.fragments
        // The loop breaks only at the first fragment with an empty child back stack. If every
        // fragment has nested entries, each pops one, and the leave confirmation is not requested.
        // super.onBackPressed is never called.
        for (fragment in fragments) {
            val childFragmentsCount = fragment.childFragmentManager.backStackEntryCount
            if (childFragmentsCount > 0) {
                fragment.childFragmentManager.fragments[0].fragmentManager?.popBackStack()
            } else {
                gameEngine.confirmLeaveGame = true
                break
            }
        }
    }

    fun addGameFragment() {
        val fragment = gameEngine.getFragmentOnDemand()
        supportFragmentManager.beginTransaction()
                .add(R.id.container, fragment, "fragment_game_on_demand")
                .commit()
    }

    /**
     * Receives the engine's user and timer events and turns them into view-model calls, tracking
     * and session-currency updates.
     */
    private val engineDelegate: GameEngineDelegate = object : GameEngineDelegate {
        override fun onAnswerSelectedIndex(index: Int?) {
            index?.let {
                // Maps the tapped position to that answer's id. Both the id and the raw index are
                // stored, so the selection can later be compared against the correct option's
                // index.
                val selectedOptionId = gameEngine.activeQuestionOnDemand?.answers?.get(index)?.id
                viewModel.storeSelection(gameEngine.activeQuestionOnDemand?.id, selectedOptionId, index)
                trackingService().trackAnswerForGameOnDemandQuestion(viewModel.questionIndex, index)
            }
        }

        override fun onQuitGame() {
            finish()
        }

        override fun onGameEnded() {
            finish()
        }

        override fun onTimerExpired() {
            // Reveal the result after a delay, then disable the question before the next one
            runOnUiThread {
                // Steps, each measured from the one before: after questionAnswerDelay, the answer
                // is revealed; 200 ms after that, the credit animation plays if earned; after
                // resultDisplayDelay, the question is disabled and the next one is scheduled.
                handlerGameQuestion?.postDelayed({
                    gameEngine.activeQuestionOnDemand?.answers = viewModel.revealQuestionResult() ?: emptyList()
                    gameEngine.activeQuestionOnDemand?.state = QuestionOnDemand.State.RESULTS

                    // The position of the first option marked correct. It is -1 if none is marked,
                    // and null if the question or its options are missing.
                    val correctIndex =
                            gameEngine.activeQuestionOnDemand?.options?.indexOf(gameEngine.activeQuestionOnDemand?.options?.find { it.isCorrect })
                    if (viewModel.userSelection == correctIndex) {
                        soundPoolModel.get().answeredCorrectly()
                        val virtualCurrencyName = AppSettings.getString("text_virtual_currency_name")

                        val creditsOnAnswer = gameEngine.activeQuestionOnDemand?.credits?.toInt() ?: 0
                        if (creditsOnAnswer > 0) {
                            virtualCurrency += creditsOnAnswer
                            // The amount earned is the gap from the baseline. For example, with a
                            // baseline of 500, answers worth 20 and then 30 take the balance to
                            // 520 and 550, and the label shows +20 and then +50.
                            earnedVirtualCurrency = abs(virtualCurrency - virtualCurrencyBaseline)

                            val strVC = NumberFormat.getInstance().format(earnedVirtualCurrency)
                            val gainedVC =
                                    String.format(resources.getString(R.string.vc_w_space), strVC, virtualCurrencyName)
                            gameEngine.earnedCountQp = "+$gainedVC"

                            // The animation is anchored on the correct option's position. It only
                            // runs when credits were actually added.
                            correctIndex?.let {
                                handlerGameQuestion?.postDelayed({
                                    val strCredits = NumberFormat.getInstance().format(creditsOnAnswer)
                                    val aniText =
                                            String.format(resources.getString(R.string.label_vc_points_for_answer), strCredits)
                                    gameEngine.animateVcForAnswer(it, aniText)
                                }, 200)
                            }
                        }
                    } else {
                        soundPoolModel.get().answeredWrongly()
                    }

                    // The selection is reset to -1 so the next question starts with no answer
                    // chosen.
                    viewModel.userSelection = -1
                    handlerGameQuestion?.postDelayed({
                        gameEngine.activeQuestionOnDemand?.state = QuestionOnDemand.State.DISABLED
                        // The view model gets the delay in milliseconds and uses it to time the
                        // next question.
                        viewModel.setNextQuestionDelay(nextQuestionDelay)
                    }, resultDisplayDelay)
                }, questionAnswerDelay)
            }
        }

        override fun restartGame() {
            val virtualCurrencyName = AppSettings.getString("text_virtual_currency_name")
            // The current balance becomes both the total shown and the new baseline, so a replay
            // counts its earnings from zero without losing the currency won earlier.
            val vcTotal = String.format(resources.getString(R.string.vc_w_space), virtualCurrency, virtualCurrencyName)
            val gainedVC = String.format(resources.getString(R.string.vc_w_space), 0, virtualCurrencyName)
            gameEngine.vcTotal = vcTotal
            virtualCurrencyBaseline = virtualCurrency
            gameEngine.earnedCountQp = "+$gainedVC"

            viewModel.restartGame()
            earnedVirtualCurrency = 0
        }
    }

    /**
     * Follows foreground and background changes for the whole app process, not just this activity,
     * and only logs them. It is registered in onCreate and removed in onDestroy.
     */
    private val lifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onMoveToForeground() {
            Log.e("============", "===== FOREGROUND")
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onMoveToBackground() {
            Log.e("============", "===== BACKGROUND")
        }
    }

    companion object {
        /**
         * Each setting is read in seconds and turned into milliseconds, so "3" becomes 3000. A
         * value that is not numeric throws when the companion is first used.
         */
        private val questionAnswerDelay = AppSettings.getString("odq_delay_question_answer").toLong() * 1000
        private val resultDisplayDelay = AppSettings.getString("odq_delay_answer").toLong() * 1000
        private val nextQuestionDelay = AppSettings.getString("odq_delay_answer_question").toLong() * 1000
        private val revealedAnswerDelay = AppSettings.getString("odq_delay_answer_result").toLong() * 1000
    }

}
