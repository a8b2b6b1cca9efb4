/*
 * Runs a live game screen. It builds a streaming player from the parcelled launch parameters,
 * binds the shared view model's data into the layout, and shows or hides child fragments
 * (question, voting and end-of-game popups) as view model LiveData values change. onCreateView
 * wires everything once: static images and visibilities, the player view, the two hidden panels,
 * then observers that toggle panels, resize the video and push dialogs onto the child back stack.
 * A slide-out audio panel, toggled by the microphone icon, keeps its state in panelOpen, the
 * computed start margin and a one-shot countdown that closes it. onResume restarts the player,
 * onStop calls preparePlayer on it, and onDestroy releases it.
 */
package uk.co.evrato.gslgameengine.fragment

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import org.koin.android.viewmodel.ext.android.getViewModel
import uk.co.evrato.gslgameengine.R
import uk.co.evrato.gslgameengine.databinding.FragmentGameBinding
import uk.co.evrato.gslgameengine.helper.CustomCountDownTimer
import uk.co.evrato.gslgameengine.helper.distinctUntilChanged
import uk.co.evrato.gslgameengine.model.entity.VideoStreamParams
import uk.co.evrato.gslgameengine.model.enums.ClickType
import uk.co.evrato.gslgameengine.model.enums.GameEndMode
import uk.co.evrato.gslgameengine.model.enums.VideoState
import uk.co.evrato.gslgameengine.view.animation.AnimationTriviaAudioSwitch
import uk.co.evrato.gslgameengine.viewmodel.GameViewModel
import uk.co.evrato.gslplayer.GSLPlayer
import uk.co.evrato.gslplayer.PlayerDelegate

class GameFragment : Fragment() {

    /**
     * Resolved through Koin on first access, which happens in onCreateView, so nothing is created
     * before the fragment is attached.
     */
    private val viewModel by lazy {
        getViewModel<GameViewModel>()
    }

    /**
     * Null when the fragment was not built through newInstance. Every use below goes through a
     * safe call, so a missing bundle leaves the player without room or backend and the audio panel
     * unset.
     */
    private val videoStreamParams: VideoStreamParams? by lazy {
        arguments?.getParcelable<VideoStreamParams>("key_video_params")
    }

    /**
     * Lazy on purpose: it is first read in onCreateView, when activity is available.
     * playerListener is declared further down, so an eager initializer here would read it before
     * it is assigned and pass null.
     */
    private val player: GSLPlayer? by lazy {
        GSLPlayer(
            activity,
            videoStreamParams?.roomID,
            videoStreamParams?.backendUri,
            playerListener
        )
    }

    /**
     * Assigned in onCreateView. Helpers that may run outside the view's lifetime check
     * isInitialized before touching it.
     */
    private lateinit var binding: FragmentGameBinding

    /**
     * Only the most recent countdown is kept. Each start replaces this reference, so callers
     * cancel the old timer first or it would still fire.
     */
    private var hideAudioPanelTimer: CustomCountDownTimer? = null

    private val logTag = GameFragment::class.java.simpleName + " =>>>"

    /**
     * Created with the parent and reused. onCreateView adds it and votingFragment to
     * question_container and hides both; visibility observers then show or hide them.
     */
    private val questionFragment: QuestionFragment = QuestionFragment()
    private val votingFragment = VotingFragment()
    private val panelConstraintSet = ConstraintSet()

    /**
     * Set before the sizing check in openAudioPanel and closeAudioPanel, so it flips even when the
     * panel has never been sized and nothing animates.
     */
    private var panelOpen: Boolean = false

    private val minWidthPanelAudioView: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.min_width_panel_audio_switcher)
    }

    private val paddingFromRightSide: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.padding_from_right_side)
    }

    /**
     * Width in pixels computed by sizeAudioPanel: screen width minus paddingFromRightSide.
     */
    private var audioPanelWidth: Int = 0

    /**
     * Stays null until sizeAudioPanel runs, and open and close treat null as "not sized yet" and
     * skip the animation.
     */
    private var audioPanelLayoutParams: RelativeLayout.LayoutParams? = null

    /**
     * Negative start margin for the closed panel, equal to minWidthPanelAudioView minus
     * audioPanelWidth. Opening animates it to 0, and closing animates it back.
     */
    private var audioPanelMarginStart: Int = 0

    private val audioSwitchAnimation = AnimationTriviaAudioSwitch()


    companion object {

        // Stores the params under the same key that the lazy videoStreamParams reads back.
        fun newInstance(videoStreamParams: VideoStreamParams): GameFragment {
            val fragment = GameFragment()

            val bundle = Bundle()
            bundle.putParcelable("key_video_params", videoStreamParams)

            fragment.arguments = bundle

            return fragment
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentGameBinding.inflate(inflater, container, false)
        // Using the view lifecycle makes binding expressions stop updating once the view is
        // destroyed, even though the fragment lives on.
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // Loading overlay styling is optional. The drawable, logo visibility and icon come from
        // the model, and the text comes from the view model.
        viewModel.loadingDataModel?.let {
            with(binding.includeLoading) {
                root.background = ContextCompat.getDrawable(root.context, it.background)
                setLoading(viewModel.loadingText)
                llLoadingImage.visibility = if (it.isNeedShowLogo) View.VISIBLE else View.INVISIBLE
                loadingIcon.setImageResource(it.iconId)
            }
        }?: Unit

        // Each image is replaced only when the model provides a non-null resource id; otherwise
        // the layout's default stays.
        viewModel.viewGameDataModel?.let {
            binding.apply {
                it.imageViewerCount?.also {
                    imageViewers.setImageResource(it)
                }
                it.imageLivesUser?.also {
                    imageLives.setImageResource(it)
                }
                it.btnQuitImage?.also {
                    btnQuit.setImageResource(it)
                }
                livesLabel.visibility = if (it.isVisibleLivesLabel) View.VISIBLE else View.INVISIBLE
                vcLabel.visibility = if (it.isVisibleVcLabel) View.VISIBLE else View.INVISIBLE

                // viewersLabelFontName is passed as a font resource id to ResourcesCompat.getFont.
                viewersLabel.typeface = ResourcesCompat.getFont(viewersLabel.context, it.viewersLabelFontName)
            }

        }

        // Initial panel state. When the switch feature is off, updateAudioPanel reports false to
        // the view model and hides the panel.
        videoStreamParams?.also {
            updateAudioPanel(it.isVideoSwitchEnable, it)
        } ?: Unit

        // Checked means trivia audio, so video sound is turned off. Both branches restart the
        // player, disable the mic icon while the state changes, update the visuals and schedule a
        // close after 1000 ms; the timer re-enables the icon when it finishes.
        binding.switchIndicatorSound.setOnCheckedChangeListener { _, isChecked ->
            val enableVideoSound = !isChecked

            if (isChecked) {
                startPlayer(enableVideoSound)

                hideAudioPanelTimer?.cancel()
                setMicrophoneEnabled(enable = false)
                showAudioOnState()
                startHideAudioPanelTimer(millisInFuture = 1000)

            } else {
                startPlayer(enableVideoSound)

                hideAudioPanelTimer?.cancel()
                setMicrophoneEnabled(enable = false)
                showAudioOffState()
                startHideAudioPanelTimer(millisInFuture = 1000)
            }

            viewModel.isUserEnableTriviaAudioSwitch(isChecked)
        }

        // Only ACTION_UP acts. Returning true consumes every event, so the view never sees a
        // normal click. Opening schedules an automatic close after 4000 ms, and a manual close
        // cancels that pending timer.
        binding.ivMicrofone.setOnTouchListener { _, event ->

            when {
                event.action == MotionEvent.ACTION_UP -> {

                    // if the panel is closed - open it
                    if (!panelOpen) {
                        hideAudioPanelTimer?.cancel()
                        openAudioPanel()
                        startHideAudioPanelTimer(millisInFuture = 4000)
                    }
                    // if the panel is open - close it
                    else if (panelOpen) {
                        hideAudioPanelTimer?.cancel()
                        closeAudioPanel()
                    }
                }
            }

            true
        }

        // First access to player happens here, which creates it and attaches its view.
        binding.gameContainer.addView(player?.view)

        // Both panels share one container and are added, then hidden, in separate commits. The
        // commits are queued and run in order, so both start hidden until a visibility observer
        // shows one.
        childFragmentManager
            .beginTransaction()
            .add(R.id.question_container, questionFragment)
            .commit()

        childFragmentManager
            .beginTransaction()
            .add(
                R.id.question_container, votingFragment
            ).commit()

        childFragmentManager
            .beginTransaction()
            .hide(questionFragment)
            .commit()
        childFragmentManager
            .beginTransaction()
            .hide(votingFragment)
            .commit()

        // Null values are ignored, so the overlay keeps its current visibility.
        viewModel.getLoadingState().observe(viewLifecycleOwner, Observer {
            it?.let {
                binding.includeLoading.root.visibility = if (it) View.VISIBLE else View.GONE
            }
        })

        viewModel.viewersLabelVisibility.observe(viewLifecycleOwner, Observer {
            it?.let { _ ->
                binding.viewersLabel.visibility = if (it) View.VISIBLE else View.GONE
                binding.imageViewers.visibility = if (it) View.VISIBLE else View.GONE
            }
        })

        // true pushes the reward popup under its tag. false pops that tag inclusively, which
        // removes the popup and anything pushed above it.
        viewModel.getGetLivesPopupVisibility().observe(viewLifecycleOwner, Observer {
            it?.also { isPopupVisible ->
                when {
                    isPopupVisible -> {
                        showFragment(
                            ExtraLifePopupFragment.newInstance(),
                            "frag_extra_life_reward"
                        )
                    }
                    !isPopupVisible -> {
                        childFragmentManager.popBackStack(
                            "frag_extra_life_reward",
                            FragmentManager.POP_BACK_STACK_INCLUSIVE
                        )
                    }
                }
            }
        })

        viewModel.votingVisibility.observe(viewLifecycleOwner, Observer {
            it?.let { _ ->

                if (it) {
                    childFragmentManager
                        .beginTransaction()
                        .show(votingFragment)
                        .commit()
                } else {
                    childFragmentManager
                        .beginTransaction()
                        .hide(votingFragment)
                        .commit()
                }
            }
        })

        viewModel.questionVisibility.observe(viewLifecycleOwner, Observer {
            it?.let { _ ->
                if (it) {
                    childFragmentManager
                        .beginTransaction()
                        .show(questionFragment)
                        .commit()
                } else {
                    childFragmentManager
                        .beginTransaction()
                        .hide(questionFragment)
                        .commit()
                }
            }
        })

        // In millionaire mode the demo label is always gone, the quit button always invisible, and
        // the bottom label follows the flag. Otherwise the quit button is hidden exactly while the
        // demo label shows.
        viewModel.demoLabelVisibility.observe(viewLifecycleOwner, Observer {
            it?.let {
                when {
                    viewModel.isMillionaire -> {
                        binding.labelDemo.visibility = View.GONE
                        binding.btnQuit.visibility = View.INVISIBLE
                        binding.bottomPlayForFunLabel.visibility = if(it) View.VISIBLE else View.INVISIBLE
                    }

                    else -> {
                        binding.labelDemo.visibility = if (it) View.VISIBLE else View.GONE
                        binding.btnQuit.visibility = if (it) View.INVISIBLE else View.VISIBLE
                    }
                }

            }
        })

        viewModel.videoState.observe(viewLifecycleOwner, Observer {

            // Values arrive only while the view is started. The latest one is redelivered at start.
            if (it != null && isAdded) {
                when (it) {
                    VideoState.MINI -> {

                        // MINI pins the container to the small width and height dimens with a top
                        // margin. Reassigning layoutParams triggers the relayout.
                        val lp = binding.gameContainer.layoutParams as RelativeLayout.LayoutParams
                        lp.width = resources.getDimension(R.dimen.video_container_small_h).toInt()
                        lp.height = resources.getDimension(R.dimen.video_container_small_v).toInt()
                        lp.setMargins(
                            0,
                            resources.getDimension(R.dimen.video_container_top_margin).toInt(),
                            0,
                            0
                        )
                        binding.gameContainer.layoutParams = lp
                    }

                    VideoState.FULLSCREEN -> {

                        // FULLSCREEN fills the parent and clears the margins that MINI set.
                        val lp = binding.gameContainer.layoutParams as RelativeLayout.LayoutParams
                        lp.width = RelativeLayout.LayoutParams.MATCH_PARENT
                        lp.height = RelativeLayout.LayoutParams.MATCH_PARENT
                        lp.setMargins(0, 0, 0, 0)
                        binding.gameContainer.layoutParams = lp
                    }
                }
            }
        })

        // Initial sponsor margin in dp. A FORFUN_PROMPT end mode later replaces it with the
        // for-fun margin.
        setSponsorTopMargin(viewModel.quippLogoMargin)

        // Runs after the view-model images, so in millionaire mode this logo overrides any btnQuit
        // image set above.
        applyMillionaireLogo(binding)

        // No observer is registered when getChangedState returns null. A null endMode clears the
        // child back stack through showEndModeDialog.
        viewModel.getChangedState()?.observe(viewLifecycleOwner, Observer { endMode ->

            showEndModeDialog(endMode)

            when (endMode) {
                GameEndMode.FORFUN_PROMPT -> {
                    setSponsorTopMargin(viewModel.quippForFunLogoMargin)
                }
                else -> {}
            }
        })

        viewModel.quitTrigger.observe(viewLifecycleOwner, Observer {
            it?.also {triggered ->
                if (triggered) showEndModeDialog(GameEndMode.QUIT)
            }
        })

        // Any emission, including null, ends the game.
        viewModel.gameShutDownTrigger.observe(viewLifecycleOwner, Observer {
            viewModel.endGame()
        })

        // The current constraints are cloned and reapplied inside a delayed ChangeBounds
        // transition (450 ms, slight overshoot), so bounds changes in this layout pass animate.
        panelConstraintSet.clone(binding.constraintLayout)

        binding.dummyView.isClickable = false

        val transition = ChangeBounds().apply {
            interpolator = OvershootInterpolator(1.1f)
            duration = 450
        }

        TransitionManager.beginDelayedTransition(binding.constraintLayout, transition)
        panelConstraintSet.applyTo(binding.constraintLayout)

        binding.btnQuit.setOnClickListener { showEndModeDialog(GameEndMode.QUIT) }

        binding.labelDemo.setOnClickListener { showEndModeDialog(GameEndMode.QUIT) }

        // The value goes through the distinctUntilChanged helper first. true rebuilds the panel
        // from the launch params, and false resets the audio views.
        viewModel.isEnableTriviaAudioSwitch.distinctUntilChanged().observe(viewLifecycleOwner, Observer {
            when(it) {
                true -> {
                    videoStreamParams?.also { videoParams ->
                        updateAudioPanel(it, videoParams)
                    }
                }

                false -> {
                    resetAudioSwitchViews()
                }
            }
        })

        binding.executePendingBindings()
        return binding.root
    }

    /**
     * Stops and destroys the player before the fragment itself is torn down.
     */
    override fun onDestroy() {
        releasePlayer()
        super.onDestroy()
    }

    /**
     * onResume calls preparePlayer again through startPlayer before starting.
     */
    override fun onStop() {
        player?.preparePlayer()
        super.onStop()
    }

    override fun onResume() {
        applyAudioSwitchState()
        super.onResume()
    }

    /**
     * Skips work before the first view exists. It shows the loading overlay; the
     * subscription-success callback hides it 1600 ms later. With the switch feature off, video
     * sound is always on.
     */
    private fun applyAudioSwitchState() {
        if (!::binding.isInitialized) return

        binding.includeLoading.root.visibility = View.VISIBLE

        videoStreamParams?.also { params ->
            if (params.isVideoSwitchEnable) {
                startPlayer(enableVideoSound = !binding.switchIndicatorSound.isChecked)
            }
            else {
                startPlayer(enableVideoSound = true)
            }
        }
    }

    /**
     * The count is read once. popBackStack queues one asynchronous pop per call, so this removes
     * every entry present when it was called.
     */
    private fun clearChildBackStack() {
        val cfm = childFragmentManager
        val count = cfm.backStackEntryCount
        for (i in 0 until count) {
            cfm.popBackStack()
        }
    }

    /**
     * Each non-null mode pushes one popup into top_container under its own tag, and its callback
     * pops that same tag inclusively. A click type a popup does not expect throws
     * IllegalStateException through error(). RESULT clears the stack first, so the winners view
     * sits alone.
     */
    private fun showEndModeDialog(gameEndMode: GameEndMode?) {
        when (gameEndMode) {
            null -> {
                clearChildBackStack()
            }
            GameEndMode.EXTRA_LIVES -> {
                val frag = ExtraLivesFragment.newInstance()
                frag.onButtonClick = { type: ClickType ->
                    when(type) {
                        ClickType.WATCH -> {
                            childFragmentManager
                                .popBackStack("frag_extra_lives", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        }
                        else -> {
                            error("enum type not supported.")
                        }
                    }
                }
                showFragment(frag, "frag_extra_lives")
            }
            GameEndMode.QUIT -> {
                val frag = QuitConfirmFragment.newInstance()
                frag.onButtonClick = { type ->
                    when(type) {
                        ClickType.QUIT_YES -> viewModel.quitGame()
                        ClickType.QUIT_NO ->           {
                            childFragmentManager
                                .popBackStack("frag_quit_confirm", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        }
                        else -> {
                            error("enum type not supported")
                        }
                    }
                }

                showFragment(frag, "frag_quit_confirm")
            }
            GameEndMode.ELIMINATION -> {

                val frag = EliminatedFragment.newInstance()
                frag.onButtonClick = { type ->
                    when(type) {
                        ClickType.WATCH -> {
                            childFragmentManager
                                .popBackStack("frag_eliminated", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        }
                        else -> {
                            error("enum type not supported.")
                        }
                    }
                }

                showFragment(frag, "frag_eliminated")
            }
            GameEndMode.RESULT -> {
                clearChildBackStack()
                val frag = WinnersFragment.newInstance()

                frag.onCloseView = {
                    childFragmentManager
                        .popBackStack("frag_winners", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }

                showFragment(frag, "frag_winners")
            }
            GameEndMode.GUEST -> {
                val frag = SpectatorFragment.newInstance()
                frag.onButtonClick = { type ->
                    when(type) {
                        ClickType.WATCH -> {
                            childFragmentManager
                                .popBackStack("frag_spectator", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        }
                        else -> {
                            error("enum type not supported")
                        }
                    }
                }
                showFragment(frag, "frag_spectator")
            }

            GameEndMode.FORFUN_PROMPT -> {

                val frag  = PlayForFunFragment.newInstance()
                frag.onButtonClick = { type ->
                    when(type) {
                        ClickType.WATCH -> {
                            childFragmentManager.popBackStack("frag_demo_prompt", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        }

                        ClickType.QUIT_YES -> {
                            viewModel.quitGame()
                        }
                        else -> {
                            error("enum type not supported.")
                        }
                    }

                }

                showFragment(frag, "frag_demo_prompt")
            }
        }
    }

    /**
     * stop runs before onDestroy, so playback halts before the player frees itself.
     */
    private fun releasePlayer() {
        player?.let {
            it.stop()
            it.onDestroy()
        }
    }

    /**
     * preparePlayer always runs right before start, whether called from the switch or from
     * onResume.
     */
    private fun startPlayer(enableVideoSound: Boolean) {
        player?.apply {
            preparePlayer()
            start(enableVideoSound)
        }
    }

    /**
     * Show specified fragment and put it into the back stack to be able to navigate back to it.
     *
     * @param fragment Fragment to display.
     * @param tag Back stack entry name.
     */
    private fun showFragment(fragment: Fragment, tag: String) {
        childFragmentManager.beginTransaction()
            .add(R.id.top_container, fragment)
            .addToBackStack(tag)
            .commit()
    }

    /**
     * Logging aside, the only action is hiding the loading overlay after a successful
     * subscription. Handler() binds to the looper of the thread that runs the callback, and the
     * delay is 1600 ms.
     */
    private val playerListener: PlayerDelegate = object : PlayerDelegate {

        override fun onPlayerInitFailedWithError(error: String) {
            super.onPlayerInitFailedWithError(error)
            Log.d(logTag, "onPlayerInitFailedWithError: $error")
        }

        override fun onPlayerDisplayReady() {
            super.onPlayerDisplayReady()
        }

        override fun onPlayerSubscriptionSuccess() {
            super.onPlayerSubscriptionSuccess()
            Log.d(logTag, "onPlayerSubscriptionSuccess")

            Handler().postDelayed({
                binding.includeLoading.root.visibility = View.GONE
            }, 1600)
        }

        override fun onPlayerSubscriptionFailed() {
            super.onPlayerSubscriptionFailed()
            Log.d(logTag, "onPlayerSubscriptionFailed")
        }

        override fun onPlayerSubscriptionStreamNotPlaying() {
            super.onPlayerSubscriptionStreamNotPlaying()
        }

    }

    /**
     * Only millionaire mode changes anything; other modes keep the existing quit image.
     */
    private fun applyMillionaireLogo(binding: FragmentGameBinding) {
        when{
            viewModel.isMillionaire -> {
                binding.btnQuit.setImageResource(R.drawable.ic_millionaire_logo)
            }
        }
    }

    private fun openAudioPanel() {
        if (!::binding.isInitialized) return
        panelOpen = true

        if (audioPanelLayoutParams == null) return

        with(binding.containerForAudioPanel) {

            // Slides from the stored negative margin to 0, revealing the full width.
            animateAudioPanel(view = this, startX = audioPanelMarginStart, endX = 0)
        }
    }

    private fun closeAudioPanel() {
        if (!::binding.isInitialized) return
        panelOpen = false

        if (audioPanelLayoutParams == null) return

        with(binding.containerForAudioPanel) {
            // Slides back to the stored negative margin, leaving only the minimum width visible.
            animateAudioPanel(view = this, startX = 0, endX = audioPanelMarginStart)
        }
    }

    /**
     * Builds the toggle animation from startX to endX on the shared helper and starts it at once.
     */
    private fun animateAudioPanel(view: View, startX: Int, endX: Int) {

        with(audioSwitchAnimation) {
            toggleAnimation(view, startX, endX).start()
        }
    }

    /**
     * countDownInterval defaults to 1000 ms. Only a true callback value acts: it re-enables the
     * mic icon and closes the panel, and every other value is ignored.
     */
    private fun startHideAudioPanelTimer(
        millisInFuture: Long, countDownInterval: Long = 1000
    ) {
        hideAudioPanelTimer = CustomCountDownTimer(
            millisInFuture = millisInFuture,
            countDownInterval = countDownInterval,
            callback = { isFinish ->

                when (isFinish) {
                    true -> {
                        setMicrophoneEnabled(enable = true)
                        closeAudioPanel()
                    }
                    else -> {}
                }
            })

        hideAudioPanelTimer?.start()
    }

    /**
     * Tints the mic icon with the enabled colour using SRC_IN, which keeps the icon's shape and
     * replaces its colour. It also shows the label text for switching back to video and reveals
     * the three audio-only overlay views.
     */
    private fun showAudioOnState() {

        if (!::binding.isInitialized) return

        with(binding) {
            ivMicrofone.setColorFilter(
                ContextCompat.getColor(ivMicrofone.context, R.color.bg_switch_enable),
                PorterDuff.Mode.SRC_IN
            )

            tvLabelSwitchState.text = videoStreamParams?.textVideoSwitchLabel

            bgViewOnlyAudioEnable.visibility = View.VISIBLE
            tvAudioStreamEnable.visibility = View.VISIBLE
            ivAudioEqualizer.visibility = View.VISIBLE
        }
    }

    /**
     * Mirror of showAudioOnState: inactive tint, the audio label text, and the three overlay views
     * removed.
     */
    private fun showAudioOffState() {
        if (!::binding.isInitialized) return

        with(binding) {
            ivMicrofone.setColorFilter(
                ContextCompat.getColor(ivMicrofone.context, R.color.bg_inactive_switch),
                PorterDuff.Mode.SRC_IN
            )

            tvLabelSwitchState.text = videoStreamParams?.textAudioSwitchLabel

            bgViewOnlyAudioEnable.visibility = View.GONE
            tvAudioStreamEnable.visibility = View.GONE
            ivAudioEqualizer.visibility = View.GONE
        }
    }

    /**
     * Needs binding to be set. If the switch was checked, setting it false fires its listener: the
     * player restarts with sound, the view model gets false, and a 1000 ms hide timer starts.
     */
    private fun resetAudioSwitchViews() {
        with(binding) {

            closeAudioPanel()

            tvAudioStreamEnable.visibility = View.GONE
            ivAudioEqualizer.visibility = View.GONE
            bgViewOnlyAudioEnable.visibility = View.GONE

            switchIndicatorSound.isChecked = false

            containerForAudioPanel.visibility = View.GONE
        }
    }

    /**
     * The panel is sized only once, on first enable. The label always restarts at the audio text.
     * When disabled, the view model is told first, then the views are reset.
     */
    private fun updateAudioPanel(enable: Boolean, videoParams: VideoStreamParams) {
        when(enable) {
            true -> {

                if (audioPanelLayoutParams == null) {
                    sizeAudioPanel(videoParams.screenWidth)
                }

                with(binding) {
                    tvLabelSwitchState.text = videoParams.textAudioSwitchLabel

                    tvAudioStreamEnable.text = videoParams.textTriviaAudioTitle

                    containerForAudioPanel.visibility = View.VISIBLE
                }
            }

            else -> {
                viewModel.isUserEnableTriviaAudioSwitch(false)

                resetAudioSwitchViews()
            }
        }

    }

    /**
     * Worked example: screen 1080, right padding 40, min width 120 gives width 1040 and margin 120
     * - 1040 = -920, so only the last 120 px show while closed. A layout that is not a
     * RelativeLayout leaves audioPanelLayoutParams null, and open and close then do nothing.
     */
    private fun sizeAudioPanel(screenWidth: Int) {

        audioPanelLayoutParams = binding.containerForAudioPanel.layoutParams as? RelativeLayout.LayoutParams

        val viewPaddingSum = screenWidth - paddingFromRightSide
        audioPanelWidth = viewPaddingSum

        val paddingFromCenter = minWidthPanelAudioView - audioPanelWidth
        audioPanelMarginStart = paddingFromCenter

        audioPanelLayoutParams?.apply {

            width = audioPanelWidth
            marginStart = paddingFromCenter
        }

        binding.containerForAudioPanel.layoutParams = audioPanelLayoutParams
    }

    private fun setMicrophoneEnabled(enable: Boolean) {
        if (!::binding.isInitialized) return

        binding.ivMicrofone.isEnabled = enable
    }

    /**
     * Converts dp to px with the display density. For example, 16 dp at density 2.0 gives 32 px,
     * and toInt truncates any fraction. The params are changed in place, so requestLayout is
     * needed to apply them.
     */
    private fun setSponsorTopMargin(marginDp: Int) {
        val pixel = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            marginDp.toFloat(),
            context?.resources?.displayMetrics
        )

        val params = binding.imageSponsor.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = pixel.toInt()
        binding.imageSponsor.requestLayout()
    }
}
