/*
 * Plays one room's channel through a streaming SDK, either as video drawn into a SurfaceView or as
 * audio only, and reports the outcome to a PlayerDelegate on the UI thread. The option objects are
 * built in a chain: the pCast options feed the room options, which feed the channel options, and
 * the join options for each mode are built on first use. Callers use preparePlayer to cancel
 * pending retries and tear down an earlier join, then start to create a ChannelExpress and join.
 * Use stop to release the subscriber side and onDestroy to dispose the ChannelExpress. The
 * activity and delegate are held weakly, so callbacks are dropped once either is gone.
 */
package uk.co.evrato.gslplayer

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.SurfaceView
import com.brameren.common.RequestStatus
import com.brameren.environment.android.AndroidContext
import com.brameren.express.ChannelExpress
import com.brameren.express.ChannelExpressFactory
import com.brameren.express.ExpressSubscriber
import com.brameren.express.JoinChannelOptions
import com.brameren.express.JoinRoomOptions
import com.brameren.express.PCastExpressFactory
import com.brameren.express.PCastExpressOptions
import com.brameren.express.RoomExpressFactory
import com.brameren.pcast.AspectRatioMode
import com.brameren.pcast.Renderer
import com.brameren.pcast.RendererOptions
import com.brameren.pcast.android.AndroidVideoRenderSurface
import com.brameren.room.RoomService
import java.lang.ref.WeakReference

/**
 * The activity serves as the view's context and posts delegate calls, and room feeds the join
 * options for both modes.
 */
class GSLPlayer(
    activity: Activity?,
    room: String?,
    backendUri: String?,
    delegate: PlayerDelegate
) {

    /**
     * Holds the service from the latest room callback. preparePlayer reads non-null as an earlier
     * join that must be torn down.
     */
    private var currentRoomService: RoomService? = null
    private var expressSubscriber: ExpressSubscriber? = null
    /**
     * Replaced by every subscriber callback, whatever its status, and released by stop.
     */
    private var render: Renderer? = null
    private var channelExpress: ChannelExpress? = null
    /**
     * Runs join retries on the main thread. preparePlayer clears every callback it has pending.
     */
    private val retryHandler = Handler(Looper.getMainLooper())

    /**
     * Getting view here in init creates the SurfaceView while the player is being built.
     */
    private val viewLazy: Lazy<SurfaceView> = lazy { SurfaceView(activity) }
    private val activityRef = WeakReference(activity)
    private val delegateRef = WeakReference<PlayerDelegate>(delegate)

    val view by viewLazy

    /**
     * Unrecoverable errors go to the delegate on the UI thread and are lost if the activity or
     * delegate has been collected.
     */
    private val pCastOptions: PCastExpressOptions =
        PCastExpressFactory.createPCastExpressOptionsBuilder()
            .withBackendUri(backendUri)
            .withUnrecoverableErrorCallback { _, description ->
                activityRef.get()?.runOnUiThread {
                    delegateRef.get()?.onPlayerInitFailedWithError(description)
                }

            }
            .buildPCastExpressOptions()

    private val roomExpressOptions = RoomExpressFactory
        .createRoomExpressOptionsBuilder()
        .withPCastExpressOptions(pCastOptions)
        .buildRoomExpressOptions()

    private val channelExpressOptions = ChannelExpressFactory
        .createChannelExpressOptionsBuilder()
        .withRoomExpressOptions(roomExpressOptions)
        .buildChannelExpressOptions()

    /**
     * Built eagerly with the "real-time" capability and used only by the video channel options.
     */
    private val joinRoomOptions = RoomExpressFactory.createJoinRoomOptionsBuilder()
        .withRoomId(room)
        .withCapabilities(arrayOf("real-time"))
        .buildJoinRoomOptions()

    /**
     * The audio-only room options are built only when audio mode is first requested.
     */
    private val joinRoomOptionsAudioModeLazy: Lazy<JoinRoomOptions> = lazy {
        RoomExpressFactory.createJoinRoomOptionsBuilder()
            .withRoomId(room)
            .withCapabilities(arrayOf("audio-only"))
            .buildJoinRoomOptions()
    }

    /**
     * Wraps the view's holder, so the first use needs the view to exist.
     */
    private val renderSurfaceLazy: Lazy<AndroidVideoRenderSurface> = lazy {
        AndroidVideoRenderSurface(view.holder)
    }

    private val rendererOptions = RendererOptions()

    /**
     * Shares rendererOptions, so the FILL mode set in init applies to video joins.
     */
    private val joinChannelOptionsLazy: Lazy<JoinChannelOptions> = lazy {
        ChannelExpressFactory.createJoinChannelOptionsBuilder()
            .withJoinRoomOptions(joinRoomOptions)
            .withRenderer(renderSurface)
            .withRendererOptions(rendererOptions)
            .buildJoinChannelOptions()
    }

    private val joinChannelOptionsAudioModeLazy: Lazy<JoinChannelOptions> = lazy {
        ChannelExpressFactory.createJoinChannelOptionsBuilder()
            .withJoinRoomOptions(joinRoomOptionsAudioMode)
            .withAudioOnlyRenderer()
            .buildJoinChannelOptions()
    }

    /**
     * Runs after the property initialisers above. The context is null if the activity is null.
     */
    init {
        AndroidContext.setContext(activityRef.get()?.applicationContext)
        view.setZOrderOnTop(false)
        rendererOptions.aspectRatioMode = AspectRatioMode.FILL
    }

    /**
     * joinChannel does nothing while this is null, so start calls this first.
     */
    fun createChannelExpress() {
        channelExpress = ChannelExpressFactory.createChannelExpress(channelExpressOptions)
    }

    /**
     * Failures are logged, not thrown, and the reference is kept after dispose.
     */
    fun disposeChannelExpress() {
        try {
            channelExpress?.dispose()
        } catch (e: Exception) {
            Log.e(TAG, "disposeChannelExpressFactory ${e.localizedMessage}")
        }
    }

    fun disposeRoomService() {
        try {
            currentRoomService?.dispose()
        } catch (e: Exception) {
            Log.e(TAG, "disposeCurrentRoomService ${e.localizedMessage}")
        }
    }

    fun isRoomServiceNull() = currentRoomService == null

    /**
     * Disposes only the ChannelExpress. The renderer, subscriber and room service are released by
     * stop.
     */
    fun onDestroy() {
        disposeChannelExpress()
        Log.d(TAG, "onDestroy ")
    }

    fun preparePlayer() {
        // A join still waiting to be retried is dropped; start joins again.
        retryHandler.removeCallbacksAndMessages(null)
        try {
            // On a first call no service is recorded, so only the retries are cleared.
            if (!isRoomServiceNull()) {
                disposeRoomService()
                disposeChannelExpress()
            }
        } catch (e: Exception) {
            Log.e(TAG, "disposeCurrentRoomService ${e.localizedMessage}")
        }
    }


    fun start(isVideoEnabled: Boolean) {
        try {

            createChannelExpress()
            // Video mode uses the renderer-backed options and the other mode uses the audio-only
            // renderer.
            joinChannel(if (isVideoEnabled) joinChannelOptions else joinChannelOptionsAudioMode)


        } catch (e: Exception) {
            Log.e(TAG, "start ${e.localizedMessage}")
        }
    }

    fun stop() {
        // A single try covers every step, so if one throws, the steps after it are skipped.
        try {
            render?.dispose()
            expressSubscriber?.stop()
            expressSubscriber?.dispose()
            currentRoomService?.dispose()

        } catch (e: Exception) {
            Log.e(TAG, "stop ${e.localizedMessage}")
        }
    }

    fun joinChannel(options: JoinChannelOptions) {
        channelExpress?.joinChannel(options,
            {   status, service ->
                // Joining is retried with the same options, a moment later, until it succeeds
                if (status != RequestStatus.OK) {
                    service?.dispose()
                    // A failure at time t retries with the same options at t+1000 ms, and this
                    // repeats until OK or until preparePlayer clears the handler.
                    retryHandler.postDelayed({ joinChannel(options) }, JOIN_RETRY_DELAY_MS)
                }
                // Stored even when the status is not OK.
                this.currentRoomService = service

            }, { status, subscriber, renderer ->
                this.render = renderer
                this.expressSubscriber = subscriber
                Log.d(TAG, status.toString())
                // OK means success and NO_STREAM_PLAYING means the stream is absent. Every other
                // status counts as a failure.
                when (status) {
                    RequestStatus.OK -> {
                        activityRef.get()?.runOnUiThread {
                            delegateRef.get()?.onPlayerSubscriptionSuccess()
                        }
                    }

                    RequestStatus.NO_STREAM_PLAYING ->
                        activityRef.get()?.runOnUiThread {
                            delegateRef.get()?.onPlayerSubscriptionStreamNotPlaying()
                        }

                    else -> {
                        activityRef.get()?.runOnUiThread {
                            delegateRef.get()?.onPlayerSubscriptionFailed()
                        }
                    }
                }
            })
    }

    /**
     * Reading these public properties forces the lazy options to be built.
     */
    val joinChannelOptions by joinChannelOptionsLazy
    val joinChannelOptionsAudioMode by joinChannelOptionsAudioModeLazy
    val joinRoomOptionsAudioMode by joinRoomOptionsAudioModeLazy
    val renderSurface by renderSurfaceLazy

    companion object {
        private const val TAG = "GSLPlayer ==>"
        private const val JOIN_RETRY_DELAY_MS = 1000L
    }
}
