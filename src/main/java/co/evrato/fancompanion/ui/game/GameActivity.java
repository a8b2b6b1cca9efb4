/*
 * Runs a live trivia and poll game. It reads the event's custom fields and the app settings to set
 * up a GameEngine, attaches the engine's fragment, and turns each published, revoked or historical
 * event element into an engine question or voting, timed against server time. A reveal runs only
 * once flags set by separate callbacks (the reveal frame, quiz or poll state, and results
 * arriving) all line up. It then fills in answers and percentages, settles lifelines and currency
 * rewards, and moves the participant between playing, extra life, play-for-fun and elimination.
 * Losing the connection or moving to the background stores the last history element, so that on
 * return missed elements can be detected and a running question, poll or reveal resumed.
 */
package co.evrato.fancompanion.ui.game;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import co.evrato.fancompanion.R;
import co.evrato.fancompanion.common.tools.UrlTools;
import co.evrato.fancompanion.data.DataStorageRepository;
import co.evrato.fancompanion.data.cache.GameActivityCache;
import co.evrato.fancompanion.lvis.AppSettings;
import co.evrato.fancompanion.model.EventData;
import co.evrato.fancompanion.model.LeaderboardItem;
import co.evrato.fancompanion.model.QuizResults;
import co.evrato.fancompanion.model.VcGameWinnings;
import co.evrato.fancompanion.model.leaderboard.LeaderboardTime;
import co.evrato.fancompanion.ui.BaseActivity;
import co.evrato.fancompanion.ui.game.viewmodel.GameActivityModel;
import co.evrato.fancompanion.ui.game.viewmodel.GameActivityModelForProd;
import co.evrato.fancompanion.ui.navigation.LobbyFragment;
import co.evrato.fancompanion.util.DisplayModeProjectsDelegate;
import co.evrato.fancompanion.util.EventsManager;
import co.evrato.fancompanion.util.GameHelper;
import co.evrato.fancompanion.util.GameUtil;
import co.evrato.fancompanion.util.Logger;
import co.evrato.fancompanion.util.ScreenManager;
import co.evrato.fancompanion.viewmodels.SchedulerEventLiveGame;
import co.evrato.mercury.tools.AppTools;
import co.evrato.mercury.tools.PrefsTools;

import com.crashlytics.android.core.CrashlyticsCore;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import dagger.Lazy;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import javax.inject.Inject;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import uk.co.evrato.enmasse.core.Enmasse;
import uk.co.evrato.enmasse.util.ResultCallback;
import uk.co.evrato.gslgameengine.GameEngine;
import uk.co.evrato.gslgameengine.GameEngineDelegate;
import uk.co.evrato.gslgameengine.model.entity.Answer;
import uk.co.evrato.gslgameengine.model.entity.GameResults;
import uk.co.evrato.gslgameengine.model.entity.Question;
import uk.co.evrato.gslgameengine.model.entity.Results;
import uk.co.evrato.gslgameengine.model.entity.VideoStreamParams;
import uk.co.evrato.gslgameengine.model.entity.Voting;
import uk.co.evrato.gslgameengine.model.enums.DisplayModeProjects;
import uk.co.evrato.gslgameengine.model.enums.GameResultType;
import uk.co.evrato.gslgameengine.model.enums.LifeLinesBtnViewState;
import uk.co.evrato.gslgameengine.model.enums.PlayerState;
import uk.co.evrato.lvis.model.Event;
import uk.co.evrato.lvis.model.elements.RegularPoll;
import uk.co.evrato.lvis.model.elements.Trivia;
import uk.co.evrato.lvis.model.elements.base.Element;
import uk.co.evrato.lvis.model.elements.base.Frame;
import uk.co.evrato.lvis.model.elements.base.Quiz;

/**
 * Serves two roles. As the engine's delegate it receives user input, timer, quit and connection
 * callbacks. As the events manager's game-state listener it receives published and revoked
 * elements, event updates and state changes. The listener is registered in onCreate and cleared in
 * onDestroy.
 */
public class GameActivity extends BaseActivity implements GameEngineDelegate, EventsManager.GameStateListener {

    private static final String TAG = GameActivity.class.getSimpleName();

    /**
     * Used only for the screen width passed into the video stream parameters.
     */
    @Inject
    protected ScreenManager screenManager;

    /**
     * Read only after initViewModelsComponent has been called for the event id. It holds the
     * event, player state, selected answer indexes, lifeline button states and answer counters
     * that this activity reads and updates.
     */
    @Inject
    protected GameActivityModel viewModel;

    /**
     * Lazy, so the helper is created on the first get(). That happens for the dev info view, the
     * audience vote maximum or the quiz winners request.
     */
    @Inject
    Lazy<GameHelper> gameHelper;

    /**
     * The current project decides whether lifelines are shown and settled (MILLIONAIRE only),
     * whether lives lead to the extra-life state, and whether the leaderboard score is fetched.
     */
    @Inject
    protected DisplayModeProjectsDelegate modeProjectsDelegate;

    /**
     * Passed on to the events manager in onCreate; not otherwise used here.
     */
    @Inject
    protected SchedulerEventLiveGame schedulerEventLiveGame;

    /**
     * Cleared when the game starts and when it ends or is quit. In between it records how often
     * each question number is reached, for tracking.
     */
    @Inject
    GameActivityCache gameActivityCache;

    /**
     * Stays null when onCreate closes the game for missing extras. onDestroy and the connection
     * callbacks check for null; most other callbacks assume it is set.
     */
    private GameEngine gameEngine;

    /**
     * Intent extra keys: the event id string (the game closes without it), a serialized
     * PlayerState, and a late-join flag that defaults to false.
     */
    public static final String EXTRA_ID_EVENT = "event_id";
    public static final String EXTRA_PLAYER_STATE = "player_state";
    public static final String EXTRA_IS_LATE = "is_late";

    /**
     * The trivia last published or restored from history. Votes go to it, reveals read its
     * results, correct option and custom fields, and the delayed hide compares its id.
     */
    private @Nullable Trivia currentTrivia = null;
    /**
     * The last "question-reveal-results" data frame. Its contestants_rollback field decides
     * whether a wrong answer consumes an extra life instead of changing the participant state.
     */
    private @Nullable Frame revealFrame = null;
    /**
     * The poll last published or restored. Poll votes and poll reveals use it.
     */
    private RegularPoll currentPoll = null;
    /**
     * Keeps a reveal from applying twice to the same element. Each published element resets it,
     * and each successful question or poll reveal sets it.
     */
    private boolean resultsShown = false;

    /**
     * Running currency total for this event. onCreate seeds it from the saved "game_vc" record of
     * the same event, and each answer reward adds to it. It is persisted by
     * saveVirtualCurrencyWinnings.
     */
    private int earnedVirtualCurrency = 0;

    /**
     * A question reveals only when this, quizRevealed and answerRevealed are all true, and
     * startQuestion resets all three. Example: results arrive (1st flag), the quiz turns Revealed
     * (2nd), then the reveal frame is published (3rd); only the third call actually reveals.
     */
    private boolean quizResultsReceived = false;
    private boolean quizRevealed = false;

    private boolean answerRevealed = false;

    /**
     * The poll counterpart: the poll reveals once its results have arrived and a reveal frame has
     * been published while a voting is active.
     */
    private boolean pollResultsReceived = false;
    private boolean pollRevealed = false;
    private int gameResultCode;
    /**
     * Compared by reference with the history's last element in restoreFromHistory to tell whether
     * elements were published while the app was away.
     */
    private Element lastHistoryElement = null;
    /**
     * Starts true, so the first ON_START delivered to the process observer runs a restore from
     * history. Reset on each return to the foreground.
     */
    private boolean inBackground = true;

    /**
     * Set when a wrong-answer elimination comes due while the app is in the background. On return
     * to the foreground it eliminates a player still PLAYING. The winners screen treats it as a
     * loss.
     */
    private boolean pendingElimination = false;
    // Set once the game has ended or been quit, so onDestroy does not run the quit path again.
    private boolean gameClosed = false;

    /**
     * Filled asynchronously: the value with the formatted user balance, the key with the formatted
     * leaderboard score. Both stay empty if the fetch fails, no format is available, or (for the
     * key) the project is MILLIONAIRE. They are sent only with the win tracking.
     */
    String winnerTrackingValue = "";
    String winnerTrackingKey = "";

    /**
     * Holds the persisted counters for wins and attended shows, and the first-attend date.
     */
    @Inject
    DataStorageRepository repository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Without an event id nothing is set up and the activity finishes.
        if (getIntent().getExtras() == null || getIntent().getExtras().getString(EXTRA_ID_EVENT) == null){
            closeGame();
        } else {
            // Builds the view-model component for this event before viewModel is read below.
            app().initViewModelsComponent(this, getIntent().getExtras().getString(EXTRA_ID_EVENT));

            setContentView(R.layout.activity_game);
            //lock in portrait mode
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // Keeps the screen on for the length of the live game.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            Event eventObject = null;
            // The event object may stay null; the later steps that use it check for null.
            if (viewModel != null) eventObject = viewModel.getEvent();
                else closeGame();

            // Null if the caller passed no player state extra.
            PlayerState playerState = (PlayerState) getIntent().getSerializableExtra(EXTRA_PLAYER_STATE);
            String eventID = getIntent().getExtras().getString(EXTRA_ID_EVENT);
            boolean isUserLate = getIntent().getBooleanExtra(EXTRA_IS_LATE, false);

            viewModel.setPlayerState(playerState);

            EventData eventViewModel = null;
            // The event's custom fields JSON is parsed into EventData with Enmasse's Gson.
            // eventViewModel stays null when the event or its fields are missing, and each use
            // below checks for that.
            if (eventObject != null && eventObject.getCustomFields() != null) {
                eventViewModel = Enmasse.getGson().fromJson(eventObject.getCustomFields(), EventData.class);
            } else{
                closeGame();
            }

            boolean isAudioTriviaEnabled = false;
            if(eventViewModel != null)
            {
                isAudioTriviaEnabled = eventViewModel.trivia_audio_switch_enabled;
            }

            // Video stream settings come from app settings, plus the screen width and the event's
            // audio trivia switch (false when no event data).
            VideoStreamParams videoStreamParams = new VideoStreamParams(
                    AppSettings.getString("streaming_phenix_backend_uri"),
                    AppSettings.getString("streaming_phenix_room_id"),
                    screenManager.getScreenWidth(),
                    isAudioTriviaEnabled,
                    AppSettings.getString("text_trivia_video_switch"),
                    AppSettings.getString("text_trivia_audio_only_title"),
                    AppSettings.getString("text_trivia_audio_switch"));

            // The engine is built for the current display project. Localisation, lateness and
            // participant state are set before its fragment is attached.
            gameEngine = new GameEngine(this, this, videoStreamParams, modeProjectsDelegate.getCurrentProject());
            gameEngine.addLocalisation(viewModel.getLocalisation());

            gameEngine.setUserLate(isUserLate);
            gameEngine.setParticipantState(playerState);

            // This code is returned to the caller through setResult when the game ends: the guest
            // code for guests and the game-end code otherwise. Quitting returns RESULT_CODE_LEAVE.
            gameResultCode = playerState == PlayerState.GUEST ? LobbyFragment.RESULT_CODE_GAME_END_GUEST : LobbyFragment.RESULT_CODE_GAME_END;

            // Restores the lifeline button states saved in onStop.
            gameEngine.updateLifeLinesState(viewModel.getLifeLinesSelectedBtnFromStorage());

            // "game_vc" holds a JSON VcGameWinnings of event id and amount. A record for another
            // event is cleared. A record for this event, or any record when the event is null,
            // adds its amount to the total, so a rejoin to the same event with 30 saved starts at
            // 30. A record that parses to null is cleared.
            String vcWinningsSerialized = PrefsTools.readString("game_vc");
            if(vcWinningsSerialized != null && !vcWinningsSerialized.isEmpty())
            {
                Gson gson = new Gson();
                VcGameWinnings vcSaved = gson.fromJson(vcWinningsSerialized, VcGameWinnings.class);

                if (vcSaved != null) {
                    int vcAmount = vcSaved.getAmount();
                    String vcEventId = vcSaved.getEventID();

                    if (eventObject != null && !eventObject.getId().equals(vcEventId)) {
                        PrefsTools.writeString("game_vc", "");
                    } else {
                        earnedVirtualCurrency = earnedVirtualCurrency + vcAmount;
                    }
                } else {
                    PrefsTools.writeString("game_vc", "");
                }
            }

            //extra lives button duration in seconds (1 to 5), default value - 5 sec
            final String lifelinesDurationString = AppSettings.getString("extra_lives_choice_duration");

            // Default of 5000 ms, used when the setting is missing, empty or outside 1..5 seconds.
            long lifelinesDuration = 5000;

            if (lifelinesDurationString != null && !lifelinesDurationString.isEmpty()) {
                final int durationInt = Integer.valueOf(lifelinesDurationString);
                // Example: "3" gives 3000 ms, while "0" or "7" leave 5000 ms.
                if (durationInt > 0 && durationInt <= 5) {
                    lifelinesDuration = durationInt * 1000;
                }
            }

            gameEngine.setExtraLivesButtonDuration(lifelinesDuration);
            gameEngine.setNumberOfLives(lobbyHelper().getLifeCount());
            // The lobby balance is stored as a string. It is formatted with the locale's grouping
            // and joined with the currency name through the vc_w_space resource. The earned
            // counter starts as "+" followed by the same format with "0".
            final int vcAmount = Integer.valueOf(lobbyHelper().getVirtualCurrency());
            final String vcCurrency = AppSettings.getString("text_virtual_currency_name");
            final String vcAmountReadable = NumberFormat.getInstance().format(vcAmount);
            final String vcString = String.format(getResources().getString(R.string.vc_w_space), vcAmountReadable, vcCurrency);
            final String vcStringZero = String.format(getResources().getString(R.string.vc_w_space), "0", vcCurrency);
            gameEngine.setVcTotal(vcString);
            gameEngine.setEarnedCountQp("+" + vcStringZero);

            String sponsorUrl = null;
            if(eventViewModel != null)
            {
                sponsorUrl = eventViewModel.event_sponsor_image;
            }

            boolean sponsorEnabled = false;
            if(eventViewModel != null)
            {
                sponsorEnabled = eventViewModel.event_sponsor_enable;
            }

            // A sponsor image is shown only when the event enables it and gives a non-empty URL.
            // The URL goes through UrlTools.addSecureProtocol first.
            if(sponsorEnabled && sponsorUrl != null && !sponsorUrl.isEmpty())
            {
                sponsorUrl = UrlTools.addSecureProtocol(sponsorUrl);
                gameEngine.setSponsorUrl(sponsorUrl);
            }

            if(eventViewModel != null) {
                gameEngine.setLongAnswerEnabled(eventViewModel.long_answer_enable);
            }

            boolean hasAdTitle = false;
            if(eventViewModel != null)
            {
                hasAdTitle = eventViewModel.event_sponsor_advertising_title_enable;
            }

            String adTitle = AppSettings.getString("text_odq_trivia_advertising_title");

            // An advertising title needs both the event flag and a non-empty app setting.
            if(hasAdTitle && adTitle != null && !adTitle.isEmpty())
            {
                gameEngine.setAdTitle(adTitle);
            }

            // The two logo bottom margins are taken as given from the event data.
            if(eventViewModel != null) {
                int marginBottomForLogo = eventViewModel.quipp_logo_margin_android;
                gameEngine.setQuippLogoMargin(marginBottomForLogo);
            }

            if(eventViewModel != null) {
                int marginBottomForLogoForFun = eventViewModel.quipp_for_fun_logo_margin_android;
                gameEngine.setQuippForFunLogoMargin(marginBottomForLogoForFun);
            }

            // Starts the reached-question counts afresh for this game.
            clearGameCache();

            // The engine fragment is attached before the process observer and the events listener
            // are registered, so callbacks that arrive find the engine set up.
            addGameFragment();
            // Observes the whole process, not just this activity. ON_STOP and ON_START therefore
            // mark the app leaving and returning to the foreground.
            ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver);

            EventsManager.getInstance(this).setGameStateListener(this);
            EventsManager.getInstance(this).setSchedulerEventLiveGame(schedulerEventLiveGame);
            // Records that this event's game has been started.
            GameUtil.saveStartedGame(eventID);

            // Both fetches only fill the tracking strings used when a win is reported. The
            // leaderboard score is skipped for MILLIONAIRE, leaving winnerTrackingKey empty.
            fetchUserBalance();
            if(modeProjectsDelegate.getCurrentProject() != DisplayModeProjects.MILLIONAIRE)
            {
                fetchLeaderboardScore();
            }

            trackParticipation(eventObject);

            trackingService().trackTriviaScreen();
        }

        // In debug builds, attaches the developer info view for the event to the dev_info_btn
        // view.
        if (globalHelper.isDebug() && viewModel.getEvent() != null) {
            gameHelper.get().processDevInfoView(this, viewModel.getEvent(), findViewById(R.id.dev_info_btn));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the game in the view model whenever the activity pauses.
        viewModel.pauseGame();
    }

    private void clearGameCache() {

        // Null-tolerant, since it also runs from the end and quit callbacks.
        if (gameActivityCache != null) {
            gameActivityCache.clear();
        }
    }

    private void closeGame() {
        Logger.log(TAG, "close game");
        // Set before finish so that onDestroy does not call quitGame again.
        gameClosed = true;
        viewModel.stopGame();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // quitGame runs only when the activity is destroyed without going through closeGame. The
        // listener and observer are removed so later events and lifecycle changes no longer reach
        // this finished activity.
        if(gameEngine != null && !gameClosed) gameEngine.quitGame();
        EventsManager.getInstance(this).setGameStateListener(null);
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(lifecycleObserver);
    }

    @Override
    public void onBackPressed() {
        // For each attached fragment: if its child back stack is empty, the engine is asked to
        // confirm leaving and the loop stops. Otherwise the fragment manager of its first child
        // pops one entry. super is never called, so back never finishes the activity directly.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment f : fragments) {
            if (f.getChildFragmentManager().getBackStackEntryCount() <= 0) {
                gameEngine.setConfirmLeaveGame(true);
                break;
            }
            Fragment childF = f.getChildFragmentManager().getFragments().get(0);
            if (childF.getFragmentManager() != null)
                childF.getFragmentManager().popBackStack();
        }
    }

    private void saveVirtualCurrencyWinnings()
    {
        // Overwrites "game_vc" with this event's id and the current total. Nothing is saved while
        // the event is null. onCreate and the winners screen read the record back.
        if (viewModel.getEvent() != null) {
            VcGameWinnings vcSaved = new VcGameWinnings(viewModel.getEvent().getId(), earnedVirtualCurrency);
            Gson gson = new Gson();
            PrefsTools.writeString("game_vc", gson.toJson(vcSaved));
        }
    }

    //region =========================== Game Engine Interface ==============================

    @Override
    public void onGameEnded() {
        // Returns the code chosen in onCreate (guest or game end) and closes. Unlike quitting, it
        // does not save the winnings again here.
        clearGameCache();
        setResult(gameResultCode);
        closeGame();
    }

    @Override
    public void onQuitGame() {
        // Winnings are saved before closing, so rejoining the same event restores the running
        // total. The lobby receives RESULT_CODE_LEAVE.
        clearGameCache();
        saveVirtualCurrencyWinnings();
        setResult(LobbyFragment.RESULT_CODE_LEAVE);
        closeGame();
    }

    @Override
    public void onPlayForFunSelected(final boolean shouldPlayForFun) {
        // Accepting play-for-fun continues as FORFUN. Declining leads to a silent elimination.
        PlayerState state = shouldPlayForFun ? PlayerState.FORFUN : PlayerState.ELIMINATION_SILENT;
        gameEngine.setParticipantState(state);
    }

    @Override
    public void onExtraLifeRewardSelected() {
        // Only hides the extra-life reward popup, with no caption.
        gameEngine.toggleExtraLifePopup(false, null);
    }

    @Override
    public void onAnswerSelectedIndex(Integer index) {
        Logger.log(TAG, "onAnswerSelectedIndex " + index);

        // Marks the question pending until results arrive.
        if (gameEngine.getActiveQuestion() != null) gameEngine.getActiveQuestion().setState(Question.State.PENDING);
        // In FORFUN state the vote goes to the same answer shifted by the answer count. Example:
        // with 4 answers, choosing index 1 votes option 5. Play-for-fun votes are thus kept in the
        // second half of the options, which applyAudienceVotes and revealQuestionResults rely on.
        if (gameEngine.getParticipantState() == PlayerState.FORFUN) {
            currentTrivia.vote(new int[]{index + gameEngine.getActiveQuestion().getAnswerList().size()}, new int[]{1});
        } else {
            currentTrivia.vote(new int[]{index}, new int[]{1});
        }

        viewModel.setUserSelectedAnswerIndex(index);
        viewModel.answerSoundSelected();

        // Tracking is sent only when both the question number and the event are known.
        if(viewModel.getNumberOfQuestions() !=null && viewModel.getEvent() !=null) {
            trackingService().trackAnswerForQuestion(
                    viewModel.getNumberOfQuestions(),
                    viewModel.getEvent().getId(),
                    viewModel.getUserSelectedAnswerIndex(),
                    1,
                    viewModel.getAccumulatedWrong(),
                    viewModel.getAccumulatedCorrect(),
                    viewModel.getAnswerType());
        }
    }

    @Override
    public void onVoteSelectedIndex(Integer index) {
        Logger.log(TAG, "onVoteSelectedIndex " + index);
        if (gameEngine.getActiveQuestion() != null) gameEngine.getActiveQuestion().setState(Question.State.PENDING);
        // Poll votes are never shifted, and each vote carries a weight of 1.
        currentPoll.vote(new int[]{index}, new int[]{1});
        viewModel.setUserSelectedAnswerIndex(index);

        if(viewModel.getNumberOfPolls() !=null) {
            trackingService().trackAnswerForVoting(viewModel.getNumberOfPolls(), viewModel.getUserSelectedAnswerIndex());
        }
    }

    @Override
    public void onAnswerSelectedDoubleChoseIndex(@Nullable Integer doubleChoseIndex) {
        // The double-choice index is stored first and then pushed to the engine from the view
        // model, so both hold the same value. startQuestion resets it to -1.
        viewModel.setUserSelectedAnswerDoubleChoseIndex(doubleChoseIndex);
        viewModel.answerSoundSelected();
        gameEngine.setUserSelectedDoubleAnswerIndex(viewModel.getUserSelectedAnswerDoubleChoseIndex());
    }

    @Override
    public void onUseExtraLife(boolean useExtraLife) {
        // Accepting plays the life deduction, counts it in the view model and consumes the life on
        // the server. On success the player returns to PLAYING.
        if (useExtraLife) {
            gameEngine.playDeductLifeAnimation();
            viewModel.extraLifeConsumed();
            consumeExtraLifeOnServer();
        } else {
            // Declining (unless already ELIMINATION) sets FORFUN_PROMPT when play-for-fun is
            // enabled for the event and ELIMINATION otherwise. This is posted 50 ms later on a
            // Handler for the calling thread's looper.
            if (gameEngine != null && gameEngine.getParticipantState() != PlayerState.ELIMINATION) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        boolean shouldShowPlayForFunPropmpt = false;
                        if (viewModel.getEvent() != null) shouldShowPlayForFunPropmpt = AppSettings.isPlayForFunEnabled(viewModel.getEvent());
                        gameEngine.setParticipantState(shouldShowPlayForFunPropmpt ? PlayerState.FORFUN_PROMPT : PlayerState.ELIMINATION);
                    }
                }, 50);

            }
        }
    }

    @Override
    public void onFiftyOnFiftySelected() {
        // Does nothing without custom fields. Without a "checksum" field the button is only marked
        // selected and no answer is removed.
        if(currentTrivia.getCustomFields() != null)
        {
            viewModel.onFiftyOnFiftySetState(LifeLinesBtnViewState.SELECTED);
            if(currentTrivia.getCustomFields().has("checksum"))
            {
                String checkSum = currentTrivia.getCustomFields().get("checksum").getAsString();
                // The view model derives from the checksum which answer to remove. The engine then
                // removes that answer.
                gameEngine.removeAnswerByCheckSum(viewModel.checkSumFiftyToFifty(checkSum));
            }
        }
    }

    @Override
    public void onAskAudienceAnswerSelected() {
        viewModel.onAskAudienceSetState(LifeLinesBtnViewState.SELECTED);
    }

    @Override
    public void onDoubleChoseSelected() {
        viewModel.onDoubleChoseSelected(LifeLinesBtnViewState.SELECTED);
        // The engine's lifeline buttons are refreshed from the state just updated.
        gameEngine.updateLifeLinesState(viewModel.getLifeLinesSelectedBtn());
    }

    @Override
    public void onTimerTick(long milliseconds) {
        viewModel.onTimerTick(milliseconds);
    }

    @Override
    public void onTimerExpired() {
        Logger.log(TAG, "onTimerExpired");
        // When the countdown runs out, the view model stops the question.
        viewModel.stopQuestion();
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // Saves the lifeline states that onCreate restores from storage.
        viewModel.saveStatesLifeLinesBtn();
    }


    @Override
    public void onConnectionEstablished() {
        Logger.log(TAG, "onConnectionEstablished");
        // Hides the loading view 1200 ms after reconnecting. The restore from history below runs
        // at once.
        if(gameEngine != null) new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                gameEngine.toggleLoadingView(false);
            }
        }, 1200);
        restoreFromHistory();
    }

    @Override
    public void onConnectionInterrupted() {
        Logger.log(TAG, "onConnectionInterrupted");
        if(gameEngine != null) gameEngine.toggleLoadingView(true);
        // Remembers the last history element, so that restoreFromHistory can tell whether elements
        // were published during the outage.
        storeLastHistoryElement();
    }

    @Override
    public void onQuestionStart() {

    }

    @Override
    public void onQuestionFinished() {

    }

    @Override
    public void restartGame() {
        // Method not implemented here
    }

    private void onAskAudienceResult(boolean acceptResult) {
        // Only in MILLIONAIRE, and only when the ask-audience lifeline was in use. It is then
        // disabled. If the result is accepted, the answer type becomes CORRECT and
        // onUseExtraLife(true) runs, which plays the life deduction and consumes an extra life on
        // the server.
        if (modeProjectsDelegate.getCurrentProject() == DisplayModeProjects.MILLIONAIRE
                && viewModel.getLifeLinesStateAudience() == LifeLinesBtnViewState.SELECTED) {
            viewModel.onAskAudienceSetState(LifeLinesBtnViewState.DISABLED);
            if (acceptResult) {
                viewModel.setAnswerType(GameActivityModelForProd.AnswerTypeState.CORRECT.name());
                onUseExtraLife(true);
            }
        }
    }

    private void applyAudienceVotes(@NotNull List<Results.AnswerResult> results) {
        // The results list holds regular options first and play-for-fun options second, so options
        // i and i+half are summed. Example: votes [3,5,1,2,1,0,4,0] give sums [4,5,5,2]. The
        // maximum is 5, and the loop keeps the last match, index 2. The engine then clicks answer
        // 2. An odd size floors the half and ignores the last entry.
        if (modeProjectsDelegate.getCurrentProject() == DisplayModeProjects.MILLIONAIRE
                && viewModel.getLifeLinesStateAudience() == LifeLinesBtnViewState.SELECTED) {
            int correctAnswerIndex = -1;
            int halfOfList = results.size() / 2;
            int sumOfAllAnswer[] = new int[halfOfList];

            for (int index = 0, indexA = halfOfList; index < halfOfList; index++) {
                sumOfAllAnswer[index] = results.get(index).getVotes() + results.get(indexA).getVotes();
                indexA++;
            }

            int maxvalue = gameHelper.get().getMaxValue(sumOfAllAnswer);
            // A maximum of -1 from the helper leaves no answer chosen, so nothing is clicked.
            if (maxvalue != -1) {
                for (int index = 0; index < sumOfAllAnswer.length; index++) {
                    if (sumOfAllAnswer[index] == maxvalue) {
                        correctAnswerIndex = index;
                    }
                }
            }
            if (correctAnswerIndex != -1) {
                gameEngine.performClickByAnswer(correctAnswerIndex);
            }
        }
    }

    private void onDoubleChoiceResult(boolean acceptResult) {
        // Mirrors onAskAudienceResult for the double-choice lifeline. It is disabled, and an
        // accepted result marks the answer CORRECT and consumes an extra life.
        if (modeProjectsDelegate.getCurrentProject() == DisplayModeProjects.MILLIONAIRE
                && viewModel.getLifeLinesStateDoubleChose() == LifeLinesBtnViewState.SELECTED) {
            viewModel.onDoubleChoseSelected(LifeLinesBtnViewState.DISABLED);
            if (acceptResult) {
                viewModel.setAnswerType(GameActivityModelForProd.AnswerTypeState.CORRECT.name());
                onUseExtraLife(true);
            }
        }
    }

    private void disableFiftyFiftyAfterUse() {
        // After any reveal in MILLIONAIRE, a fifty-fifty lifeline in use becomes disabled.
        if (modeProjectsDelegate.getCurrentProject() == DisplayModeProjects.MILLIONAIRE
                && viewModel.getLifeLinesStateFiftyOnFifty() == LifeLinesBtnViewState.SELECTED) {
            viewModel.onFiftyOnFiftySetState(LifeLinesBtnViewState.DISABLED);
        }
    }

    //endregion

    private void consumeExtraLifeOnServer() {
        // Needs both the event and the current trivia; otherwise nothing is sent. The result
        // callbacks switch to the UI thread before touching views or the engine.
        if(viewModel.getEvent() != null && currentTrivia != null)
        {
            lobbyHelper().consumeExtraLife(viewModel.getEvent().getId(), currentTrivia.getId(), new ResultCallback() {
                @Override
                public void onFailure(String errorMessage) {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(GameActivity.this, "Error: "+errorMessage, Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                @Override
                public void onSuccess(Object data) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On success the life count is refreshed from the lobby helper. The
                            // player goes back to PLAYING 1600 ms (400+400+800) later.
                            gameEngine.setNumberOfLives(lobbyHelper().getLifeCount());
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    gameEngine.setParticipantState(PlayerState.PLAYING);
                                }
                            },400+400+800);
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onEventUpdated() {
        // Event updates are applied on the UI thread: the viewer count and the audio switch are
        // re-read from the event's custom fields.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateViewerCount();

                updateTriviaAudioSwitch();
            }
        });
    }

    private void updateViewerCount() {
        if (viewModel.getEvent() != null) {
            // The custom fields are parsed again on every update. current_concurrency is formatted
            // with the locale's grouping, so 1500 shows as "1,500" in an English locale.
            EventData eventViewModel = Enmasse.getGson().fromJson(viewModel.getEvent().getCustomFields(), EventData.class);
            final String numberOfViewers = NumberFormat.getInstance().format(eventViewModel.current_concurrency);
            gameEngine.setNumberOfViewers(numberOfViewers);
        }
    }

    private void updateTriviaAudioSwitch() {
        if (viewModel.getEvent() != null) {
            EventData eventViewModel = Enmasse.getGson().fromJson(viewModel.getEvent().getCustomFields(), EventData.class);
            gameEngine.setEnableTriviaAudioSwitch(eventViewModel.trivia_audio_switch_enabled);
        }
    }

    /**
     * onMoveToBackground stores the last history element. onMoveToForeground restores once per
     * background spell, and then applies a deferred elimination only if the player is still
     * PLAYING. pendingElimination is cleared on every return, and the viewer count is refreshed.
     */
    private LifecycleObserver lifecycleObserver = new LifecycleObserver() {
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        void onMoveToBackground() {
            storeLastHistoryElement();
            inBackground = true;
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        void onMoveToForeground() {
            if (inBackground) {
                inBackground = false;
                restoreFromHistory();
            }
            if (pendingElimination && gameEngine.getParticipantState() == PlayerState.PLAYING) {
                gameEngine.setParticipantState(PlayerState.ELIMINATION);
            }
            pendingElimination = false;
            updateViewerCount();
        }
    };

    private void storeLastHistoryElement() {
        if (viewModel.getEvent() != null) {
            List<Element> history = viewModel.getEvent().getHistory();
            // An empty history leaves the previously stored element in place.
            if (!history.isEmpty()) {
                lastHistoryElement = history.get(history.size() - 1);
            }
        }
    }

    private void eliminateIfPlaying() {
        // Acts only while PLAYING. In MILLIONAIRE an answer whose type was set to CORRECT (by a
        // lifeline result) is not punished. Other projects always take the wrong-answer path.
        if (gameEngine.getParticipantState() == PlayerState.PLAYING) {
            if (modeProjectsDelegate.getCurrentProject() == DisplayModeProjects.MILLIONAIRE) {
                if (!viewModel.getAnswerType().equals(GameActivityModelForProd.AnswerTypeState.CORRECT.name())) {
                    handleWrongAnswer();
                }
            } else {
                handleWrongAnswer();
            }
        }
    }

    private void restoreFromHistory() {
        List<Element> history = null;

        if (viewModel.getEvent() != null) history = viewModel.getEvent().getHistory();

        if (history != null && !history.isEmpty()) {
            final Element last = history.get(history.size() - 1);
            // A last element that differs from the stored one means something was published while
            // away, and a PLAYING participant moves to FORFUN_PROMPT or ELIMINATION. The stored
            // element is null before the first store, so any non-empty history also counts as
            // changed on the first restore.
            if (lastHistoryElement != last && gameEngine.getParticipantState() == PlayerState.PLAYING) {
                PlayerState state = AppSettings.isPlayForFunEnabled(viewModel.getEvent()) ? PlayerState.FORFUN_PROMPT : PlayerState.ELIMINATION;
                gameEngine.setParticipantState(state);
                viewModel.setPlayerState(state);
                showLifelinesIfEnabled(viewModel.isNeedShowLifLines());
            }
            // The resume branches compute the time left: the duration minus (server time minus
            // publishedAt seconds × 1000). Example: a 10 s trivia published 4000 ms ago resumes
            // with 6000 ms. Anything past its duration is not resumed.
            final Frame frame = (Frame) last;
            switch (frame.getType()) {
                // A reveal frame is matched to the element just before it. A trivia or poll there
                // is rebuilt and its results shown for the remaining reveal time. Example:
                // question_results_duration 8 published 3000 ms ago shows for 5000 ms. Other data
                // content, such as quiz results, is not replayed.
                case "data":
                    if (history.size() > 1) {
                        final Element triviaQuestion = history.get(history.size() - 2);
                        if (triviaQuestion instanceof Trivia) {
                            currentTrivia = (Trivia) triviaQuestion;
                            switch (frame.getContentType()) {
                                case "question-reveal-results":
                                    revealFrame = frame;
                                    long duration = 1000 * (long) Enmasse.getGson().fromJson(viewModel.getEvent().getCustomFields(), EventData.class).question_results_duration;
                                    long showFor = frame.getPublishedAt() * 1000L;
                                    long elapsed = Enmasse.getInstance().getServerTime() - showFor;
                                    Logger.log("-----------", "duration " + duration);
                                    Logger.log("----------", "elapsed " + elapsed);
                                    if (elapsed <= duration) {
                                        long showForLeft = duration - elapsed;
                                        Logger.log("----------", "show for " + showForLeft);

                                        // The rebuilt question gets a fixed 10000 ms duration,
                                        // since only its results are shown.
                                        Question gameEngineQuestion = viewModel.makeQuestionFromTriviaObject(currentTrivia, 10000);
                                        gameEngine.setActiveQuestion(gameEngineQuestion);
                                        revealQuestionResults(showForLeft);
                                    }
                                    break;
                            }
                        } else if (triviaQuestion instanceof RegularPoll) {
                            currentPoll = (RegularPoll) triviaQuestion;
                            switch (frame.getContentType()) {
                                case "question-reveal-results":
                                    revealFrame = frame;
                                    long duration = 1000 * (long) Enmasse.getGson().fromJson(viewModel.getEvent().getCustomFields(), EventData.class).question_results_duration;
                                    long showFor = frame.getPublishedAt() * 1000L;
                                    long elapsed = Enmasse.getInstance().getServerTime() - showFor;
                                    Logger.log("-----------", "duration " + duration);
                                    Logger.log("----------", "elapsed " + elapsed);
                                    if (elapsed <= duration) {
                                        long showForLeft = duration - elapsed;
                                        Logger.log("----------", "show for " + showForLeft);
                                        // The rebuilt voting gets a fixed 1000 ms duration, since
                                        // only its results are shown.
                                        Voting gameEngineVote = viewModel.makeVoteFromPollObject(currentPoll, 1000);
                                        gameEngine.setActiveVoting(gameEngineVote);
                                        revealPollResults(showForLeft);
                                    }
                                    break;
                            }
                        }
                    }
                    break;
                case "trivia":
                    currentTrivia = (Trivia) frame;
                    // A resumed trivia shows lifelines just like a newly published one.
                    showLifelinesIfEnabled(viewModel.isNeedShowLifLines());
                    long duration = 1000 * frame.getDuration();
                    long showFor = frame.getPublishedAt() * 1000L;
                    long elapsed = Enmasse.getInstance().getServerTime() - showFor;
                    if (elapsed <= duration) {
                        startQuestion(duration - elapsed);
                    }
                    break;
                case "rpoll":
                    currentPoll = (RegularPoll) frame;
                    duration = 1000 * frame.getDuration();
                    showFor = frame.getPublishedAt() * 1000L;
                    elapsed = Enmasse.getInstance().getServerTime() - showFor;
                    if (elapsed <= duration) {
                        startPoll(duration - elapsed);
                    }
                    break;
            }
        }
    }

    @Override
    public void onElementPublished(Element element) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Holds the question or poll number for tracking, and stays 0 when the view model
                // has none.
                int numberOfQuestions = 0;

                Logger.log(TAG, " =====>>>> onElementPublished: " + element.getId());

                // Cleared for every element, so the next reveal can apply.
                GameActivity.this.resultsShown = false;

                final Frame frame = (Frame) element;

                switch (frame.getType()) {
                    case "trivia":
                        // Each new trivia starts with no answer selected, which -1 stands for in
                        // the reveal checks.
                        viewModel.setUserSelectedAnswerIndex(-1);
                        currentTrivia = (Trivia) frame;
                        showLifelinesIfEnabled(viewModel.isNeedShowLifLines());
                        long duration = 1000 * frame.getDuration();
                        long showFor = frame.getPublishedAt() * 1000L;
                        long ellapsedTime = Enmasse.getInstance().getServerTime() - showFor;

                        // A trivia received after its duration (published 12000 ms ago with a 10 s
                        // duration) counts as missed and takes the wrong-answer path. Otherwise it
                        // runs for its full duration, unlike the remaining-time restore.
                        if (ellapsedTime > duration) {
                            handleWrongAnswer();
                        } else {
                            startQuestion(1000 * currentTrivia.getDuration());
                            viewModel.startQuestion();
                            if(viewModel.getNumberOfQuestions()!=null){
                                numberOfQuestions = viewModel.getNumberOfQuestions();
                            }
                            if(viewModel.getEvent()!=null){
                                int reachedCount = 0;
                                if (gameActivityCache!=null) {
                                    // Adds an entry under this question number. reachedCount is
                                    // the number of values stored under it afterwards, for the
                                    // tracking call.
                                    gameActivityCache.putCountOfReachedQuestion(numberOfQuestions, 1);
                                    reachedCount = gameActivityCache.getValuesByKey(numberOfQuestions).size();
                                }
                                trackingService().trackTriviaQuestion(
                                        numberOfQuestions,
                                        viewModel.getEvent().getId(),
                                        reachedCount);
                            }

                            trackingService().trackTriviaQuestionScreen(numberOfQuestions);

                        }

                        break;

                    case "data":

                        switch (frame.getContentType()) {
                            case "question-reveal-results":
                                revealFrame = frame;

                                // The reveal frame sets the poll or the question flag according to
                                // the engine's active element. Nothing is set when the matching
                                // engine object is null.
                                if (gameEngine.getActiveElement() instanceof Voting) {
                                    if (gameEngine.getActiveVoting() != null) {
                                        pollRevealed = true;
                                        revealPollIfReady();
                                    }
                                } else {
                                    if (gameEngine.getActiveQuestion() != null) {
                                        answerRevealed = true;
                                        revealQuestionIfReady();
                                    }

                                }

                                break;

                            case "quiz-results":
                                // The frame's custom fields are passed as the options of the
                                // winners request.
                                fetchQuizWinners(frame.getCustomFields());
                                break;
                        }

                        break;

                    case "rpoll":
                        // Polls also reset the selection to -1. The number tracked is the poll
                        // number held in the view model.
                        viewModel.setUserSelectedAnswerIndex(-1);
                        currentPoll = (RegularPoll) frame;
                        startPoll(1000 * currentPoll.getDuration());
                        viewModel.startVoting();
                        if(viewModel.getNumberOfPolls() !=null){
                            numberOfQuestions = viewModel.getNumberOfPolls();
                        }
                        trackingService().trackTriviaPoll(numberOfQuestions);
                        break;
                }
            }
        });
    }

    @Override
    public void onElementRevoked(Element element) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.log(TAG, "onElementRevoked: " + element.getId());
                // Only a revoked element with the current trivia's id is acted on: that question
                // is disabled and cleared from the engine.
                if (currentTrivia != null && TextUtils.equals(element.getId(), currentTrivia.getId())) {
                    gameEngine.getActiveQuestion().setState(Question.State.DISABLED);
                    gameEngine.setActiveQuestion(null);
                }
            }
        });
    }


    private void registerPollCallback(final RegularPoll poll) {

        // The poll's callbacks may arrive off the UI thread, so each handler runs on it. onResults
        // sets the results flag and tries to reveal. onVote does nothing.
        poll.registerCallback(new RegularPoll.Callback() {
            @Override
            public void onResults() {
                Logger.log(TAG, "poll onResults");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pollResultsReceived = true;
                        revealPollIfReady();
                    }
                });
            }

            @Override
            public void onStateChanged(final RegularPoll.State state) {
                Logger.log(TAG, "poll onStateChanged");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        switch (state) {
                            case Stopped:
                                if (viewModel.getEvent() != null) {
                                    EventData eventViewModel = Enmasse.getGson().fromJson(viewModel.getEvent().getCustomFields(), EventData.class);
                                    // question_hide_delay is in seconds and may be fractional: 1.5
                                    // disables the voting 1500 ms after the poll stops.
                                    long hideDelay = (long) (1000 * eventViewModel.question_hide_delay);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (gameEngine.getActiveVoting() != null)
                                                gameEngine.getActiveVoting().setState(Voting.State.DISABLED);
                                        }
                                    }, hideDelay);
                                }
                                break;
                        }
                    }
                });
            }

            @Override
            public void onVote() {
                Logger.log(TAG, "poll onVote");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });

            }
        });
    }

    private void showLifelinesIfEnabled(boolean showLifelines) {
        // Lifelines show only in MILLIONAIRE, when the caller asks for them and the trivia's
        // lifelines_enabled field parses as true. Every other case hides them.
        if (modeProjectsDelegate.getCurrentProject() == DisplayModeProjects.MILLIONAIRE) {
            if (showLifelines && readBooleanField("lifelines_enabled")) {
                gameEngine.showLiveLines(readBooleanField("lifelines_enabled"));
            } else {
                gameEngine.showLiveLines(false);
            }
        } else {
            gameEngine.showLiveLines(false);
        }
    }

    private void startQuestion(long duration) {
        // All three reveal flags are reset, so nothing from the previous question can trigger this
        // question's reveal.
        quizResultsReceived = false;
        quizRevealed = false;
        answerRevealed = false;
        Question gameEngineQuestion = viewModel.makeQuestionFromTriviaObject(currentTrivia, duration);

        gameEngine.setActiveQuestion(gameEngineQuestion);

        if (gameEngine.getActiveQuestion() != null) {
            // The previous double choice is cleared, and the lifeline states are pushed before the
            // question starts running.
            viewModel.setUserSelectedAnswerDoubleChoseIndex(-1);
            gameEngine.setUserSelectedDoubleAnswerIndex(viewModel.getUserSelectedAnswerDoubleChoseIndex());
            gameEngine.updateLifeLinesState(viewModel.getLifeLinesSelectedBtn());
            gameEngine.getActiveQuestion().setState(Question.State.RUNNING);
        }
        // A callback is registered on each new trivia, so its Revealed state and results feed the
        // reveal flags.
        registerQuizCallback();
    }

    private void startPoll(long duration) {
        // Both poll flags are reset before the new voting starts.
        pollResultsReceived = false;
        pollRevealed = false;

        Voting gameEngineVote = viewModel.makeVoteFromPollObject(currentPoll, duration);
        // A question still showing its results gives way to the poll, as to a new question: the
        // poll shows only while no question is on screen.
        if (gameEngine.getActiveQuestion() != null) {
            gameEngine.getActiveQuestion().setState(Question.State.DISABLED);
            gameEngine.setActiveQuestion(null);
        }

        gameEngine.setActiveVoting(gameEngineVote);
        gameEngine.getActiveVoting().setState(Voting.State.RUNNING);

        // The callback feeds this poll's results and stopped state back into the reveal and hide
        // steps.
        registerPollCallback(currentPoll);
    }

    @Override
    public void onStateChanged(Event.State state) {
        Logger.log(TAG, "onStateChanged");

        switch (state) {
            case UPCOMING:
                Logger.log(TAG, "onStateChanged: UPCOMING");
                break;
            case ACTIVE:
                Logger.log(TAG, "onStateChanged: ACTIVE");
                break;
            // Only FINISHED acts, by shutting the engine down. UPCOMING and ACTIVE are logged
            // only.
            case FINISHED:
                Logger.log(TAG, "onStateChanged: FINISHED - close game");
                gameEngine.shutdown();
                break;
        }
    }

    private void revealPollIfReady() {
        // The poll reveal lasts the event's question_results_duration in seconds, times 1000.
        if (gameEngine.getActiveVoting() != null
                && pollResultsReceived && pollRevealed) {
            if (viewModel.getEvent() != null) {
                EventData eventViewModel = Enmasse.getGson().fromJson(viewModel.getEvent().getCustomFields(), EventData.class);
                revealPollResults(1000 * (long)eventViewModel.question_results_duration);
            }
        }
    }

    private void revealQuestionIfReady() {
        // All three question flags plus an active question are needed. The reveal lasts
        // question_results_duration seconds.
        if (gameEngine.getActiveQuestion() != null
                && quizRevealed && quizResultsReceived && answerRevealed) {
            if (viewModel.getEvent() != null) {
                EventData eventViewModel = Enmasse.getGson().fromJson(viewModel.getEvent().getCustomFields(), EventData.class);
                revealQuestionResults(1000 * (long)eventViewModel.question_results_duration);
            }
        }
    }

    private void revealPollResults(final long duration) {
        if (!resultsShown) {
            // The poll's results JSON is parsed as a list of answer results. A null list is logged
            // and reported to crash logging without changing the display.
            Type listType = new TypeToken<List<Results.AnswerResult>>() {
            }.getType();
            List<Results.AnswerResult> results = new Gson().fromJson(currentPoll.getResults(), listType);

            if (results == null) {
                Logger.log(TAG, ">>>>>>>>>>>>>>>>>>>>>>>> results null <<<<<<<<<<<<<<<<<<<<<<<<<");
                CrashlyticsCore.getInstance().logException(new Throwable("results null"));
            } else {
                Logger.log(TAG, "=====> reveal poll results: " + Enmasse.getGson().toJson(results));

                Results pollResults = new Results(results);

                if (gameEngine.getActiveVoting() != null) {
                    List<Answer> answers = gameEngine.getActiveVoting().getVotes();
                    // Result i is copied onto engine answer i, so the results must have at least
                    // as many entries as the voting has answers. The user's pick is marked by
                    // index.
                    for (int i = 0; i < answers.size(); i++) {
                        answers.get(i).setPercentage(pollResults.getResults().get(i).getPercentage());
                        answers.get(i).setVotes(pollResults.getResults().get(i).getVotes());
                        answers.get(i).setSelectedByUser(viewModel.getUserSelectedAnswerIndex() == i);
                    }

                    gameEngine.setUserSelectedDoubleAnswerIndex(viewModel.getUserSelectedAnswerDoubleChoseIndex());

                    gameEngine.getActiveVoting().setVotes(answers);
                    gameEngine.getActiveVoting().setState(Voting.State.RESULTS);
                    resultsShown = true;

                    // After the reveal duration the voting is disabled. resultsShown stays set
                    // until the next element is published.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            gameEngine.getActiveVoting().setState(Voting.State.DISABLED);
                        }
                    }, duration);
                }
            }
        }

    }

    private void revealQuestionResults(final long duration) {
        if (!resultsShown) {
            Type listType = new TypeToken<List<Results.AnswerResult>>() {
            }.getType();
            List<Results.AnswerResult> results = new Gson().fromJson(currentTrivia.getResults(), listType);

            if (results == null) {
                Logger.log(TAG, ">>>>>>>>>>>>>>>>>>>>>>>> results null <<<<<<<<<<<<<<<<<<<<<<<<<");
                CrashlyticsCore.getInstance().logException(new Throwable("results null"));
            } else {
                Logger.log(TAG, "=====> reveal results: " + Enmasse.getGson().toJson(results));

                Results quizResults = new Results(results);

                if (gameEngine.getActiveQuestion() != null) {
                    List<Answer> answers = gameEngine.getActiveQuestion().getAnswers();
                    // Audience votes are applied first, so the engine may click the most-voted
                    // answer. The fifty-fifty lifeline is then disabled.
                    applyAudienceVotes(results);
                    disableFiftyFiftyAfterUse();

                    // Percentages are re-normalised over the first N results only, N being the
                    // answer count, which leaves out the play-for-fun half. Example: [20,10,10,10]
                    // sum to 50 and show 40,20,20,20. Integer division can lose points: [1,1,1]
                    // show 33 each. A sum of 0 shows 0 everywhere.
                    int result = answers.size();
                    int pSum = 0;
                    int eSum = 0;

                    for (int i = 0; i < result; i++) {
                        pSum = pSum + quizResults.getResults().get(i).getPercentage();
                    }

                    for (int i = 0; i < answers.size(); i++) {
                        answers.get(i).setCorrect(currentTrivia.getCorrectOption() == i);
                        eSum = pSum != 0 ? (quizResults.getResults().get(i).getPercentage() * 100) / pSum : 0;
                        answers.get(i).setPercentage(eSum);
                        answers.get(i).setVotes(quizResults.getResults().get(i).getVotes());
                        answers.get(i).setSelectedByUser(viewModel.getUserSelectedAnswerIndex() == i);
                    }
                    gameEngine.setUserSelectedDoubleAnswerIndex(viewModel.getUserSelectedAnswerDoubleChoseIndex());
                    // A correct pick settles both lifelines as accepted, counts the answer correct
                    // and clears the selection to -1. It is then tracked with the running
                    // counters.
                    if (viewModel.getUserSelectedAnswerIndex() >= 0 && viewModel.getUserSelectedAnswerIndex() == currentTrivia.getCorrectOption()) {
                        onAskAudienceResult(true);
                        onDoubleChoiceResult(true);
                        viewModel.answeredCorrectly();
                        viewModel.setUserSelectedAnswerIndex(-1);
                        int numberOfQuestions=0;
                        if(viewModel.getNumberOfQuestions()!=null){
                            numberOfQuestions = viewModel.getNumberOfQuestions();
                        }
                        String eventModelId="0";
                        if (viewModel.getEvent()!=null){eventModelId = viewModel.getEvent().getId();}
                        trackingService().trackAnswerForQuestionReveal(
                                numberOfQuestions,
                                eventModelId,
                                viewModel.getAnswerType(),
                                viewModel.getAccumulatedCorrect(),
                                viewModel.getAccumulatedWrong(),
                                viewModel.getAccumulatedNotAnswered());

                        // When still PLAYING and the trivia offers an extra-life reward, the popup
                        // opens 1500 ms later with the optional caption.
                        boolean extraLifeRewardAvailable = currentTrivia.getCustomFields().get("extra_life_reward_available").getAsBoolean();
                        if (gameEngine.getParticipantState() == PlayerState.PLAYING && extraLifeRewardAvailable) {
                            JsonElement elementExtraLifeCaption = currentTrivia.getCustomFields().get("extra_life_reward_caption");
                            String rewardCaption = elementExtraLifeCaption != null ? elementExtraLifeCaption.getAsString() : null;
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    gameEngine.toggleExtraLifePopup(true, rewardCaption);
                                }
                            }, 1500);
                        }
                        // PLAYING players earn credits_reward, parsed from a string; FORFUN
                        // players earn credits_reward_for_fun as an int. The total always grows,
                        // but only an amount above 0 is awarded and animated.
                        if (gameEngine.getParticipantState() == PlayerState.PLAYING && currentTrivia.getCustomFields().get("credits_reward") != null) {
                            String vcString = currentTrivia.getCustomFields().get("credits_reward").getAsString();
                            if(vcString != null && !vcString.isEmpty())
                            {
                                int vcAmountForAnswer = Integer.valueOf(vcString);
                                earnedVirtualCurrency = earnedVirtualCurrency + vcAmountForAnswer;
                                if(vcAmountForAnswer > 0) awardVirtualCurrency(vcAmountForAnswer);
                            }
                        }
                        else if(gameEngine.getParticipantState() == PlayerState.FORFUN){
                            int vcAmountForAnswer = currentTrivia.getCustomFields().get("credits_reward_for_fun").getAsInt();
                            earnedVirtualCurrency = earnedVirtualCurrency + vcAmountForAnswer;
                            if(vcAmountForAnswer > 0) awardVirtualCurrency(vcAmountForAnswer);
                        }
                    } else {
                        // No pick (index below 0) counts as not answered and rejects the double
                        // choice. A wrong pick counts as wrong, and the double choice is still
                        // accepted if the second pick was the correct option.
                        onAskAudienceResult(false);
                        if (viewModel.getUserSelectedAnswerIndex() < 0) {
                            viewModel.answeredIgnore();
                            onDoubleChoiceResult(false);
                        } else {
                            viewModel.answeredWrongly();
                            if (currentTrivia.getCorrectOption() == viewModel.getUserSelectedAnswerDoubleChoseIndex()) {
                                onDoubleChoiceResult(true);
                            } else {
                                onDoubleChoiceResult(false);
                            }
                            viewModel.setUserSelectedAnswerIndex(-1);
                        }
                        int numberOfQuestions=0;
                        if(viewModel.getNumberOfQuestions()!=null){
                            numberOfQuestions = viewModel.getNumberOfQuestions();
                        }
                        String eventModelId = "";
                        if (viewModel.getEvent()!=null){eventModelId = viewModel.getEvent().getId();}
                        trackingService().trackAnswerForQuestionReveal(
                                numberOfQuestions,
                                eventModelId,
                                viewModel.getAnswerType(),
                                viewModel.getAccumulatedCorrect(),
                                viewModel.getAccumulatedWrong(),
                                viewModel.getAccumulatedNotAnswered());
                        // Elimination fires 200 ms after the results hide: duration 8000 fires at
                        // 8200 ms. In the background it is deferred through pendingElimination
                        // instead.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (AppTools.isApplicationInBackground(GameActivity.this)) {
                                    pendingElimination = true;
                                } else {
                                    eliminateIfPlaying();
                                }
                            }
                        }, duration + 200);
                    }
                    gameEngine.getActiveQuestion().setAnswers(answers);
                    gameEngine.getActiveQuestion().setState(Question.State.RESULTS);
                    resultsShown = true;

                    // The trivia id is captured now. The delayed hide then skips if a newer
                    // question has replaced currentTrivia, or a poll has taken its place, in the
                    // meantime (hiding it would also clear the poll as the active element).
                    final String triviaIdForHiding = currentTrivia.getId();

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Skipped once a new question or a poll has been published.
                            if (triviaIdForHiding.equals(currentTrivia.getId()) && !(gameEngine.getActiveElement() instanceof Voting)) {
                                gameEngine.getActiveQuestion().setState(Question.State.DISABLED);
                                gameEngine.setActiveQuestion(null);
                            }
                        }
                    }, duration);
                }
            }
        }
    }

    /**
     * Quiz callbacks may arrive off the UI thread, so each handler runs on it. Stopped hides the
     * question after question_hide_delay seconds. Revealed and onResults each set their reveal
     * flag and try to reveal.
     */
    private void registerQuizCallback() {

        currentTrivia.registerCallback(new Quiz.Callback() {
            @Override
            public void onStateChanged(final Quiz.State state) {
                Logger.log(TAG, "onStateChanged: " + state.toString());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        switch (state) {
                            case Stopped:
                                if (viewModel.getEvent() != null) {
                                    EventData eventViewModel = Enmasse.getGson().fromJson(viewModel.getEvent().getCustomFields(), EventData.class);
                                    float hideDelay = 1000 * eventViewModel.question_hide_delay;
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (gameEngine.getActiveQuestion() != null)
                                                gameEngine.getActiveQuestion().setState(Question.State.DISABLED);
                                        }
                                    }, (long) hideDelay);
                                }
                                break;
                            case Revealed:
                                quizRevealed = true;
                                revealQuestionIfReady();
                                break;
                        }
                    }
                });

            }

            @Override
            public void onVote() {
                Logger.log(TAG, "onVote");
            }

            @Override
            public void onResults() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Logger.log(TAG, "onResults : " + currentTrivia.getResults());
                        Logger.log(TAG, "correct answer: " + currentTrivia.getCorrectOption());
                        quizResultsReceived = true;
                        revealQuestionIfReady();
                    }
                });
            }
        });
    }

    private void handleWrongAnswer() {
        // Does nothing in the background, where the deferred elimination path takes over instead.
        if (AppTools.isApplicationInBackground(GameActivity.this)) {
            return;
        }

        int lifeCount = Integer.valueOf(lobbyHelper().getLifeCount());
        boolean extraLifeAvailable = readBooleanField("extra_life_available");
        // Rollback on the reveal frame takes priority: the view model consumes an extra life and
        // then the server does. Otherwise the first matching rule sets the state. No extra life:
        // ELIMINATION, or FORFUN_PROMPT with play-for-fun. Lives left outside MILLIONAIRE:
        // EXTRA_LIVE. Then play-for-fun gives FORFUN_PROMPT, and outside MILLIONAIRE ELIMINATION.
        // Example: extra life available, 2 lives, non-MILLIONAIRE gives EXTRA_LIVE. If no rule
        // matches, the state is left unchanged.
        boolean contestantsRollback = isContestantsRollback();
        if (viewModel.getEvent() != null && contestantsRollback) {
            viewModel.consumeExtraLife(() -> {
                consumeExtraLifeOnServer();
                return Unit.INSTANCE;
            });
        } else {
            if (extraLifeAvailable == false && viewModel.getEvent() != null && AppSettings.isPlayForFunEnabled(viewModel.getEvent()) == false) {
                gameEngine.setParticipantState(PlayerState.ELIMINATION);
            } else if (extraLifeAvailable == false && viewModel.getEvent() != null && AppSettings.isPlayForFunEnabled(viewModel.getEvent())) {
                gameEngine.setParticipantState(PlayerState.FORFUN_PROMPT);
                viewModel.setPlayerState(PlayerState.FORFUN_PROMPT);
            } else if (lifeCount > 0 && modeProjectsDelegate.getCurrentProject() != DisplayModeProjects.MILLIONAIRE) {
                gameEngine.setParticipantState(PlayerState.EXTRA_LIVE);
            } else if (viewModel.getEvent() != null && AppSettings.isPlayForFunEnabled(viewModel.getEvent())) {
                gameEngine.setParticipantState(PlayerState.FORFUN_PROMPT);
                viewModel.setPlayerState(PlayerState.FORFUN_PROMPT);
            } else if (modeProjectsDelegate.getCurrentProject() != DisplayModeProjects.MILLIONAIRE) {
                gameEngine.setParticipantState(PlayerState.ELIMINATION);
            }
        }
    }

    private boolean isContestantsRollback() {
        // False until a reveal frame has been received. After that, only "true" in any letter case
        // enables rollback.
        boolean isContestantsRollback = false;
        if (revealFrame != null) {
            String contestantsRollback = revealFrame.getCustomFields().get("contestants_rollback").getAsString();
            if (contestantsRollback != null) {
                isContestantsRollback = Boolean.parseBoolean(contestantsRollback);
            }
        }
        return isContestantsRollback;
    }

    private boolean readBooleanField(String key){
        // Reads a custom field of the current trivia as text and parses it with
        // Boolean.parseBoolean. Only "true" in any letter case gives true, and with no trivia the
        // result is false.
        boolean value = false;
        if(currentTrivia != null)
        {
            String text = currentTrivia.getCustomFields().get(key).getAsString();
            if(text != null) value = Boolean.parseBoolean(text);
        }
        return value;
    }



    private void awardVirtualCurrency(final int amount)
    {
        // Saves first: callers have already added the amount to earnedVirtualCurrency.
        saveVirtualCurrencyWinnings();

        // The stored lobby balance grows by the amount (120 + 15 saves "135"). The total label is
        // rebuilt from it, and the earned label is reset to "+0".
        int vcAmount = Integer.valueOf(lobbyHelper().getVirtualCurrency());
        vcAmount = vcAmount + amount;
        lobbyHelper().saveVirtualCurrency(String.valueOf(vcAmount));

        final String vcCurrency = AppSettings.getString("text_virtual_currency_name");
        final String vcAmountReadable = NumberFormat.getInstance().format(vcAmount);
        final String vcString = String.format(getResources().getString(R.string.vc_w_space), vcAmountReadable, vcCurrency);
        final String vcStringZero = String.format(getResources().getString(R.string.vc_w_space), "0", vcCurrency);
        gameEngine.setVcTotal(vcString);
        gameEngine.setEarnedCountQp("+" + vcStringZero);

        // 200 ms later the engine animates the amount at the current trivia's correct option.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                final String amountReadable = NumberFormat.getInstance().format(amount);
                gameEngine.animateVcForAnswer(currentTrivia.getCorrectOption(), String.format(getResources().getString(R.string.label_vc_points_for_answer), amountReadable));
            }
        }, 200);
    }

    private void fetchQuizWinners(JsonObject winnersOptions) {
        Logger.log(TAG, Enmasse.getGson().toJson(winnersOptions));
        gameHelper.get().getQuizWinners(winnersOptions, new Observer() {
            @Override
            public void update(Observable o, Object winnersData) {
                Logger.log(TAG, "observer update");

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The outcome is NONE when the engine or its state is missing or there are
                        // no winners. A player PLAYING or in RESULT is a WINNER, unless an
                        // elimination is pending, which makes them a LOSER. Any other state is a
                        // LOSER. A win increments key_count_wins.
                        if (winnersData != null) {
                            if (viewModel.getEvent() != null) {
                                EventData eventViewModel = Enmasse.getGson().fromJson(viewModel.getEvent().getCustomFields(), EventData.class);
                                long durationToShowWinners = 1000 * (long) eventViewModel.winners_results_duration;
                                // The currency shown comes from the saved "game_vc" record, not
                                // the in-memory total. It is 0 when nothing is saved.
                                String vcWinningsSerialized = PrefsTools.readString("game_vc");
                                VcGameWinnings vcSaved;
                                int vcAmount = 0;
                                if(vcWinningsSerialized != null && !vcWinningsSerialized.isEmpty())
                                {
                                    Gson gson = new Gson();
                                    vcSaved = gson.fromJson(vcWinningsSerialized, VcGameWinnings.class);
                                    if(vcSaved != null) {
                                        vcAmount = vcSaved.getAmount();
                                    }
                                }
                                String winnerData = (String) winnersData;
                                Logger.log(TAG, "=========>>> winnerData: " + winnerData);
                                QuizResults winners = Enmasse.getGson().fromJson(winnerData, QuizResults.class);
                                GameResultType result = GameResultType.NONE;
                                if (gameEngine != null && gameEngine.getParticipantState() != null) {
                                    if (!winners.winners.isEmpty()) {
                                        if (gameEngine.getParticipantState() == PlayerState.PLAYING || gameEngine.getParticipantState() == PlayerState.RESULT) {

                                            if (pendingElimination) {
                                                result = GameResultType.LOSER;
                                                trackingService().trackUserLoseGame(viewModel.getEvent().getId(), vcAmount);
                                            } else {
                                                result = GameResultType.WINNER;
                                                int countOfWins = 0;
                                                if (repository != null) {
                                                    countOfWins = repository.getIntFromStorage("key_count_wins");
                                                    countOfWins++;
                                                    repository.writeIntToStorage("key_count_wins", countOfWins);
                                                }
                                                trackingService().trackUserWonGame(viewModel.getEvent().getId(), winners.prize, winnerTrackingKey, winnerTrackingValue, vcAmount, countOfWins);
                                            }
                                        } else {
                                            result = GameResultType.LOSER;

                                            trackingService().trackUserLoseGame(viewModel.getEvent().getId(), vcAmount);
                                        }
                                    }
                                }

                                final String vcCurrency = AppSettings.getString("text_virtual_currency_name");
                                final String vcAmountReadable = NumberFormat.getInstance().format(vcAmount);
                                final String vcString = String.format(getResources().getString(R.string.vc_w_space), vcAmountReadable, vcCurrency);

                                String results = winners.currency;

                                // The prize currency code has its prefix removed up to the first
                                // underscore ("abc_xyz" becomes "xyz"), and the lobby helper's
                                // format for it is applied to both prizes.
                                DecimalFormat format = lobbyHelper().getCurrencyFormat(stripIdPrefix(results));
                                GameResults gameResults = new GameResults(winners.winners, winners.winners_count, format.format(winners.prize), format.format(winners.total_prize), durationToShowWinners, result, vcString);

                                // Results are pushed to the engine only in the foreground. The
                                // winner screen is tracked whenever the request returns, even with
                                // no data.
                                if (!AppTools.isApplicationInBackground(GameActivity.this)) {
                                    gameEngine.setGameResults(gameResults);
                                    gameEngine.setParticipantState(PlayerState.RESULT);
                                }
                            }
                        }

                        trackingService().trackTriviaWinnerScreen();
                    }
                });
            }
        });
    }

    private void fetchUserBalance() {

        lobbyHelper().getUserBalance(lobbyHelper().getCurrency(), new ResultCallback() {
            @Override
            public void onSuccess(final Object data) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // The success data is expected to be a Double balance. It is formatted
                        // only when a symbol format exists.
                        final double balance = (Double) data;

                        if(lobbyHelper().getCurrencyFormatWithSymbol() != null) {
                            winnerTrackingValue = formatCurrency(balance);
                        }
                    }
                });
            }

            @Override
            public void onFailure(final String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(GameActivity.this, error, Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }

    private void fetchLeaderboardScore() {

        // Asks for the all-time period, sent as the lower-cased TOTAL name, in the user's
        // currency.
        lobbyHelper().getLeaderboardForCurrentUser(LeaderboardTime.TOTAL.name().toLowerCase(), lobbyHelper().getCurrency(), new ResultCallback() {
            @Override
            public void onSuccess(final Object data) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        final LeaderboardItem item = (LeaderboardItem) data;

                        // The score is parsed with Double.valueOf and formatted with the currency
                        // symbol format.
                        winnerTrackingKey = formatCurrency(Double.valueOf(item.score));
                    }
                });
            }

            @Override
            public void onFailure(final String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(GameActivity.this, error, Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }

    private String formatCurrency(Double balance) {
        // Returns an empty string when the lobby helper has no symbol format.
        final DecimalFormat format = lobbyHelper().getCurrencyFormatWithSymbol();
        if (format != null) {
            return format.format(balance);
        }

        return "";
    }

    private String stripIdPrefix(String id) {
        // With no underscore, indexOf gives -1, so the whole string is kept. Null or empty gives
        // "".
        if (!TextUtils.isEmpty(id)) {
            return id.substring(id.indexOf('_') + 1);
        }

        return "";
    }

    private void trackParticipation(Event eventObject) {
        if(eventObject != null) {
            int count = 0;
            String date="";

            if (repository!=null) {
                // Each game entry increments the attended-shows counter. The first-attend date is
                // written only while the stored value is empty, and comes from formatting the
                // server time.
                count = repository.getIntFromStorage("key_attend_show_count"); count++;
                repository.writeIntToStorage("key_attend_show_count",count);

                date = repository.getStringFromStorage("key_first_attend_show");

                if(date.isEmpty()) {
                    date = dateFormatter.get().formatTime(Enmasse.getInstance().getServerTime());
                    repository.writeStringToStorage("key_first_attend_show",date);
                }
            }

            // Participation is tracked with the current count and date. Both stay 0 and empty when
            // there is no repository.
            trackingService().trackUserParticipateGame(eventObject.getId(), count, date);
        }
    }

    private void addGameFragment() {
        Fragment fragment = gameEngine.getFragment();
        // Adds the engine's fragment to the container under the tag "fragment_game". commit
        // schedules the transaction rather than running it at once.
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragment, "fragment_game").commit();
    }

}
