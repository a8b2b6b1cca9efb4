/*
 * Game-screen model for the production build. It tallies answer outcomes, turns LViS trivia and
 * poll elements into Question and Voting objects, and plays sounds through SoundPoolDelegate, some
 * of them only for the current display project. Lifeline button states live in
 * repository.gameActivityCache(). saveLifeLinesParameters writes each button to data storage as
 * Gson JSON, under a key picked by the button type and tagged with eventId.
 * lifeLinesSelectedBtnFromStorage reads those entries back, drops any saved for a different event,
 * and copies their view states into the cache.
 */
package co.evrato.fancompanion.ui.game.viewmodel

import co.evrato.fancompanion.common.tools.UrlTools
import co.evrato.fancompanion.data.game.GameActivityRepository
import co.evrato.fancompanion.data.mappers.LiveLinesSelectedBtnData
import co.evrato.fancompanion.lvis.AppSettings
import co.evrato.fancompanion.ui.game.LifeLinesBtnCheckSum
import co.evrato.fancompanion.util.DisplayModeProjectsDelegate
import co.evrato.fancompanion.util.Logger

import com.google.gson.GsonBuilder

import java.util.Timer
import java.util.TimerTask


import uk.co.evrato.gslgameengine.model.entity.Answer
import uk.co.evrato.gslgameengine.model.entity.LifeLinesBtnParameters
import uk.co.evrato.gslgameengine.model.entity.Localisation
import uk.co.evrato.gslgameengine.model.entity.Question
import uk.co.evrato.gslgameengine.model.entity.Voting
import uk.co.evrato.gslgameengine.model.enums.DisplayModeProjects
import uk.co.evrato.gslgameengine.model.enums.LifeLinesBtnViewState
import uk.co.evrato.gslgameengine.model.enums.LiveLinesBtnTypes
import uk.co.evrato.gslgameengine.model.enums.PlayerState
import uk.co.evrato.lvis.core.LViS
import uk.co.evrato.lvis.model.Event
import uk.co.evrato.lvis.model.elements.RegularPoll
import uk.co.evrato.lvis.model.elements.Trivia

/**
 * eventId serves twice: it looks up the LViS event, and it stamps stored lifeline entries so that
 * loading can reject entries from another event.
 */
class GameActivityModelForProd(
        private val eventId: String,
        private val repository: GameActivityRepository,
        private val soundPoolDelegate: SoundPoolDelegate,
        private val delegate: DisplayModeProjectsDelegate) : GameActivityModel {
    private val logTag = GameActivityModelForProd::class.java.simpleName

    /**
     * answerType keeps the name string of one of these constants rather than the enum value
     * itself.
     */
    enum class AnswerTypeState { CORRECT, WRONG, NOTANSWERED }

    private val gameName = "Trivlet for Fun"

    /**
     * Built once when the model is constructed, so a setting that changes later is not picked up
     * here; gameName is the only fixed text, and the sponsor image setting goes through
     * UrlTools.fixUrl.
     */
    override val localisation: Localisation = Localisation(
            AppSettings.getString("text_exit_popup_caption"),
            AppSettings.getString("text_exit_popup_button_accept"),
            AppSettings.getString("text_exit_popup_button_refuse"),
            AppSettings.getString("text_eliminated_popup_title"),
            AppSettings.getString("text_eliminated_popup_caption"),
            AppSettings.getString("text_eliminated_popup_button_accept"),
            AppSettings.getString("text_spectator_popup_title"),
            AppSettings.getString("text_spectator_popup_caption"),
            AppSettings.getString("text_spectator_popup_button_accept"),
            AppSettings.getString("text_winners_header"),
            AppSettings.getString("text_winners_header_losers"),
            AppSettings.getString("text_winners_header_draw"),
            AppSettings.getString("text_winners_legal"),
            AppSettings.getString("text_winners_cta"),
            AppSettings.getString("text_winners_total"),
            AppSettings.getString("text_winners_list_header"),
            AppSettings.getString("text_winners_vc_header"),
            AppSettings.getString("text_trivia_loading"),
            AppSettings.getString("text_extra_lives_ingame_header"),
            AppSettings.getString("text_extra_lives_ingame_caption"),
            AppSettings.getString("text_extra_lives_ingame_accept_button"),
            AppSettings.getString("text_extra_lives_ingame_refuse_button"),
            AppSettings.getString("text_play_for_fun_header"),
            AppSettings.getString("text_play_for_fun_caption"),
            AppSettings.getString("text_play_for_fun_cta_play"),
            AppSettings.getString("text_play_for_fun_cta_close"),
            AppSettings.getString("text_play_for_fun_cta_watch"),
            AppSettings.getString("text_extra_lives_question_reward_header"),
            AppSettings.getString("text_extra_lives_question_reward_caption"),
            AppSettings.getString("extra_life_reward_caption"),
            AppSettings.getString("text_extra_lives_question_reward_cta"),
            gameName,
            AppSettings.getString("text_poll_header"),
            AppSettings.getString("sponsor_elimination_enable"),
            AppSettings.getString("text_sponsor_elimination_introduction"),
            UrlTools.fixUrl(AppSettings.getString("sponsor_elimination_image")),
            AppSettings.getString("sponsor_elimination_link")
    )

    /**
     * Looked up once when the model is constructed; while it is null, numberOfQuestions and
     * numberOfPolls are null too.
     */
    override var event: Event? = LViS.getInstance().findEventById(eventId)
    override var answerType: String = AnswerTypeState.NOTANSWERED.name
    override var accumulatedCorrect = 0
    override var accumulatedWrong = 0
    override var accumulatedNotAnswered = 0
    /**
     * -1 means no selection: answer indices start at 0, so no answer built by the make* methods
     * gets selectedByUser set.
     */
    override var userSelectedAnswerIndex = -1
    override var userSelectedAnswerDoubleChoseIndex: Int = -1

    /**
     * Reads the cache on every access, in the fixed order audience, fifty-fifty, double choice.
     */
    override val lifeLinesSelectedBtn: List<LifeLinesBtnParameters>
        get() = listOf(
                repository.gameActivityCache().lifeLinesAudience,
                repository.gameActivityCache().lifeLinesFiftyOnFifty,
                repository.gameActivityCache().lifeLinesDoubleChose
        )

    override val lifeLinesStateFiftyOnFifty: LifeLinesBtnViewState
        get() = repository.gameActivityCache().lifeLinesFiftyOnFifty.btnState.viewState

    override val lifeLinesStateAudience: LifeLinesBtnViewState
        get() = repository.gameActivityCache().lifeLinesAudience.btnState.viewState

    override val lifeLinesStateDoubleChose: LifeLinesBtnViewState
        get() = repository.gameActivityCache().lifeLinesDoubleChose.btnState.viewState

    /**
     * Counts the Trivia elements in the event history; it is null when the event or its history is
     * null.
     */
    override val numberOfQuestions: Int?
        get() = event?.history?.filterIsInstance<Trivia>().let { it?.size }

    override val numberOfPolls: Int?
        get() = event?.history?.filterIsInstance<RegularPoll>().let { it?.size }

    /**
     * False when no player state is cached yet, and also when the player is eliminated or in one
     * of the for-fun states.
     */
    override val isNeedShowLifLines: Boolean
        get() {
            val currentState = repository.gameActivityCache().getPlayerState()
            return currentState != null &&
                    currentState != PlayerState.ELIMINATION &&
                    currentState != PlayerState.FORFUN &&
                    currentState != PlayerState.FORFUN_PROMPT
        }

    private fun stopQuestionSound() {
        soundPoolDelegate.stopQuestion()
    }

    override fun answerSoundSelected() {
        // The answer-selected sound plays only for the MILLIONAIRE project; other projects get no
        // sound here.
        if (delegate.getCurrentProject() == DisplayModeProjects.MILLIONAIRE) soundPoolDelegate.answerSoundSelected()
    }

    /**
     * Each of these three outcome methods sets answerType, bumps its own counter by one and plays
     * the matching sound.
     */
    override fun answeredCorrectly() {
        answerType = AnswerTypeState.CORRECT.name
        accumulatedCorrect += 1
        soundPoolDelegate.answeredCorrectly()
    }

    override fun answeredIgnore() {
        answerType = AnswerTypeState.NOTANSWERED.name
        accumulatedNotAnswered += 1
        soundPoolDelegate.answeredIgnore()
    }

    override fun answeredWrongly() {
        answerType = AnswerTypeState.WRONG.name
        accumulatedWrong += 1
        soundPoolDelegate.answeredWrongly()
    }

    /**
     * Maps a fifty-fifty checksum string to a pair of zero-based answer indices; for example B_D
     * gives (1, 3), and any string that matches no checksum gives (-1, -1).
     */
    override fun checkSumFiftyToFifty(value: String): Pair<Int, Int> {
        return when (value) {
            LifeLinesBtnCheckSum.A_B.value -> 0 to 1
            LifeLinesBtnCheckSum.A_C.value -> 0 to 2
            LifeLinesBtnCheckSum.A_D.value -> 0 to 3
            LifeLinesBtnCheckSum.B_C.value -> 1 to 2
            LifeLinesBtnCheckSum.B_D.value -> 1 to 3
            LifeLinesBtnCheckSum.C_D.value -> 2 to 3
            else -> -1 to -1
        }
    }

    override fun consumeExtraLife(callback: () -> Unit) {
        try {
            // Runs the callback after a random delay (ms) up to the configured maximum
            val randDelay = (0..(repository.dataStorageRepository().getStringFromSettings("extra_life_max_delay")
                    .toLongOrNull() ?: 10)).random()
            val timer = Timer()
            // The task runs on the Timer's own background thread, not on the caller's thread.
            timer.schedule(object : TimerTask() {
                override fun run() {
                    try {
                        callback()
                    } finally {
                        // Cancelling in finally ends the timer thread even if the callback throws.
                        timer.cancel()
                    }
                }
            }, randDelay)
        } catch (e: Exception) {
            // Fallback path: if scheduling throws, the callback runs at once on the calling
            // thread. For example, a negative maximum gives an empty range, and random() on an
            // empty range throws.
            callback()
            Logger.log( GameActivityModelForProd::class.java.canonicalName, "consumeExtraLife ${e.localizedMessage}")
        }
    }

    override fun extraLifeConsumed() = soundPoolDelegate.extraLifeConsumed()

    /**
     * Reading this property has side effects. It copies only the stored viewState of each button
     * into the cached objects, leaving their other fields as they are, and it deletes stored
     * entries that belong to another event.
     */
    override val lifeLinesSelectedBtnFromStorage: List<LifeLinesBtnParameters> get() {
        val lifeLinesDouble = loadLifeLinesParameters("life_lines_double")
        val lifeLinesFifty = loadLifeLinesParameters("life_lines_fifty_on_fifty")
        val lifeLinesAudienceParams = loadLifeLinesParameters("life_lines_audience")

        repository.gameActivityCache().run {
            lifeLinesAudience.btnState.viewState = lifeLinesAudienceParams.btnState.viewState
            lifeLinesFiftyOnFifty.btnState.viewState = lifeLinesFifty.btnState.viewState
            lifeLinesDoubleChose.btnState.viewState = lifeLinesDouble.btnState.viewState
        }

        return lifeLinesSelectedBtn
    }

    /**
     * Decodes the JSON stored under key. When Gson yields null, the default for that key is
     * returned instead.
     */
    private fun loadLifeLinesParameters(key: String): LifeLinesBtnParameters {
        val jsonData = repository.dataStorageRepository().getStringFromStorage(key)

        val lifeLinesData = GsonBuilder()
                .create()
                .fromJson(
                        jsonData,
                        LiveLinesSelectedBtnData::class.java)
        if (lifeLinesData == null) {
            return defaultLifeLinesParameters(key)
        } else {
            // An entry stamped with a different event id is deleted and replaced by the default,
            // so state saved during one event is never reused in another.
            if (lifeLinesData.eventId != eventId) {
                removeLifeLinesFromStorage(key)
                return defaultLifeLinesParameters(key)
            } else {
                return repository
                        .lifeLinesMapper()
                        .mapFrom(
                                lifeLinesData
                        )
            }
        }
    }

    private fun removeLifeLinesFromStorage(key: String) {
        repository.dataStorageRepository().removeFromStorage(key)
    }

    /**
     * Only the first half of the options array becomes answers (8 options give 4, 5 give 2). Any
     * parse error, such as a missing "text" field, is logged and produces an empty Question with
     * the same countdown.
     */
    override fun makeQuestionFromTriviaObject(trivia: Trivia, countDownFrom: Long): Question {
        return try {
            val question = (trivia.question).asJsonObject.get("text").asString
            val answers = trivia.options.asJsonArray.let {
                it.take(it.size() / 2).mapIndexed { index, answer ->
                    Answer(answer.asJsonObject.get("text").asString).apply {
                        selectedByUser = userSelectedAnswerIndex == index
                    }
                }
            }
            Question(question, answers, countDownFrom)
        } catch (e: Exception) {
            Logger.log(logTag, "makeQuestionFromTriviaObject exception:$e")
            Question("", listOf(), countDownFrom)
        }
    }

    /**
     * Unlike trivia, every poll option becomes an answer, and the selected flag comes from the
     * same userSelectedAnswerIndex.
     */
    override fun makeVoteFromPollObject(poll: RegularPoll, countDownFrom: Long): Voting {
        return try {
            val question = (poll.question).asJsonObject.get("text").asString
            val answers = (poll.options).asJsonArray.let {
                it.mapIndexed { index, answer ->
                    Answer(answer.asJsonObject.get("text").asString).apply {
                        selectedByUser = userSelectedAnswerIndex == index
                    }
                }
            }
            Voting(question, answers, countDownFrom)
        } catch (e: Exception) {
            Logger.log(logTag, "makeQuestionFromTriviaObject exception:$e")
            Voting("", listOf(), countDownFrom)
        }
    }

    /**
     * These three setters change only the cached state; they persist nothing until
     * saveStatesLifeLinesBtn or updateLifeLinesSelectedBtnParameters runs.
     */
    override fun onAskAudienceSetState(state: LifeLinesBtnViewState) =
            repository.gameActivityCache().writeLifeLinesAudience(state)

    override fun onDoubleChoseSelected(state: LifeLinesBtnViewState) =
            repository.gameActivityCache().writeLifeLinesDoubleChose(state)

    override fun onFiftyOnFiftySetState(state: LifeLinesBtnViewState) =
            repository.gameActivityCache().writeLifeLinesFiftyOnFifty(state)

    override fun onTimerTick(millisUntilFinished: Long) {
        (millisUntilFinished / 1000).let {
            if (delegate.getCurrentProject() == DisplayModeProjects.MILLIONAIRE && it == 1L) soundPoolDelegate.startQuestion()
        }
    }

    /**
     * pauseGame and stopGame stop the question sound for every project, unlike stopQuestion.
     */
    override fun pauseGame() = stopQuestionSound()

    /**
     * Writes the three cached buttons to storage, one key per button type.
     */
    override fun saveStatesLifeLinesBtn() {
        saveLifeLinesParameters(repository.gameActivityCache().lifeLinesAudience)
        saveLifeLinesParameters(repository.gameActivityCache().lifeLinesDoubleChose)
        saveLifeLinesParameters(repository.gameActivityCache().lifeLinesFiftyOnFifty)
    }

    override fun setPlayerState(state: PlayerState) =
            repository.gameActivityCache().setPlayerState(state)

    override fun startQuestion() {
        // For MILLIONAIRE, the question sound is started from onTimerTick instead.
        if (delegate.getCurrentProject() == DisplayModeProjects.MILLIONAIRE) return
        soundPoolDelegate.startQuestion()
    }

    override fun startVoting() = soundPoolDelegate.startVoting()

    override fun stopGame() = stopQuestionSound()

    override fun stopQuestion() {
        // For MILLIONAIRE the question sound keeps playing here; only pauseGame and stopGame stop
        // it.
        if (delegate.getCurrentProject() == DisplayModeProjects.MILLIONAIRE) return
        soundPoolDelegate.stopQuestion()
    }

    /**
     * Persists the given buttons directly, without updating the cached states.
     */
    override fun updateLifeLinesSelectedBtnParameters(states: List<LifeLinesBtnParameters>) =
            states.forEach {
                saveLifeLinesParameters(it)
            }

    /**
     * The when has no else branch, so it covers every LiveLinesBtnTypes value. mapTo stamps the
     * entry with eventId, which loadLifeLinesParameters later checks.
     */
    private fun saveLifeLinesParameters(lifeLinesBtn: LifeLinesBtnParameters) =
            repository.dataStorageRepository().writeStringToStorage(
                    when (lifeLinesBtn.btnState.typeBtn) {
                        LiveLinesBtnTypes.FIFTY_ON_FIFTY -> "life_lines_fifty_on_fifty"
                        LiveLinesBtnTypes.DOUBLE_CHOSE -> "life_lines_double"
                        LiveLinesBtnTypes.AUDIENCE -> "life_lines_audience"
                    },
                    GsonBuilder()
                            .create()
                            .toJson(
                                    repository
                                            .lifeLinesMapper()
                                            .mapTo(
                                                    lifeLinesBtn,
                                                    eventId))
            )

    /**
     * The keys match the ones saveLifeLinesParameters writes; any other key falls back to the
     * audience default.
     */
    private fun defaultLifeLinesParameters(key: String): LifeLinesBtnParameters =
            when (key) {
                "life_lines_double" -> repository.liveLinesSelectedBtnDataFactory().creteLifeLinesDoubleChoseDefault()
                "life_lines_audience" -> repository.liveLinesSelectedBtnDataFactory().creteLifeLinesAudienceDefault()
                "life_lines_fifty_on_fifty" -> repository.liveLinesSelectedBtnDataFactory().creteLifeLinesFiftyOnFiftyDefault()
                else -> repository.liveLinesSelectedBtnDataFactory().creteLifeLinesAudienceDefault()
            }
}
