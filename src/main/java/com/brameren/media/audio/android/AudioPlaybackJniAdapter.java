/*
 * Plays 16-bit PCM audio through an Android AudioTrack on behalf of a native peer identified by
 * the constructor's handle. start sizes and creates a streaming track, primes it with silence and
 * asks for a periodic position callback once per frame. Each callback rewinds the single reused
 * direct buffer and hands it to the native onDeviceReadyForSamples. stop and disposal tear the
 * track down, and the isStarted flag, checked under the same lock as start and stop, makes late
 * callbacks return early. When speakerphone mode is requested, a headset broadcast receiver turns
 * the speakerphone off while a wired headset is plugged in and back on when it is removed.
 */
package com.brameren.media.audio.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.brameren.environment.JavaObject;
import com.brameren.environment.Logger;
import com.brameren.environment.android.AndroidContext;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

import static android.media.AudioFormat.CHANNEL_OUT_BACK_CENTER;
import static android.media.AudioFormat.CHANNEL_OUT_BACK_LEFT;
import static android.media.AudioFormat.CHANNEL_OUT_BACK_RIGHT;
import static android.media.AudioFormat.CHANNEL_OUT_FRONT_CENTER;
import static android.media.AudioFormat.CHANNEL_OUT_FRONT_LEFT;
import static android.media.AudioFormat.CHANNEL_OUT_FRONT_RIGHT;
import static android.media.AudioFormat.CHANNEL_OUT_LOW_FREQUENCY;
import static android.media.AudioFormat.CHANNEL_OUT_MONO;
import static android.media.AudioFormat.CHANNEL_OUT_SIDE_LEFT;
import static android.media.AudioFormat.CHANNEL_OUT_SIDE_RIGHT;
import static android.media.AudioFormat.CHANNEL_OUT_STEREO;

public final class AudioPlaybackJniAdapter extends JavaObject implements AudioTrack.OnPlaybackPositionUpdateListener {

  public static final String TAG = AudioPlaybackJniAdapter.class.getSimpleName();

  public static final int AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT;
  /**
   * Matches the 16-bit encoding and is combined with the channel count to turn frame bytes into
   * playback positions.
   */
  public static final int BYTES_PER_SAMPLE = 2;
  /**
   * The playback buffer is never smaller than this many frames, even if the platform minimum is
   * lower.
   */
  public static final int MINIMUM_FRAMES_IN_SAMPLE_BUFFER = 2;

  /**
   * Non-null only between a successful start and the next stop.
   */
  public AudioTrack audioTrack;
  public int bytesPerFrame;
  public ByteBuffer sampleBuffer;
  /**
   * Set by the first start and cleared by stop, so compareAndSet turns repeated start or stop
   * calls into no-ops.
   */
  public AtomicBoolean isStarted = new AtomicBoolean(false);

  /**
   * Non-null only while registered with the context, so stop and the start failure path know
   * whether to unregister it.
   */
  public HeadsetIntentReceiver headsetIntentReceiver;

  public AudioPlaybackJniAdapter(long handle) {
    super(handle);
  }

  @Override
  public final void disposing() {
    // Exceptions from stop, including the one from throwIfDisposed, are swallowed so disposal
    // carries on.
    try {
      stop();
    } catch (Exception e) {
      // NOP
    }
  }

  /**
   * start never sets a marker position, so this listener method has nothing to do.
   */
  @Override
  public void onMarkerReached(AudioTrack audioTrack) {

  }

  @Override
  public synchronized void onPeriodicNotification(AudioTrack audioTrack) {
    // A notification can arrive after stop has cleared the flag and released the track; returning
    // here keeps it from touching the nulled buffer.
    if (!isStarted.get()) {
      Logger.info(TAG, "Received onPeriodicNotification() on stopped instance");
      return;
    }

    ((Buffer) sampleBuffer).rewind();
    // The same buffer is passed on every notification, and the rewind above resets its position to
    // zero first.
    onDeviceReadyForSamples(sampleBuffer);
  }

  /**
   * For 3 to 8 channels, each mask has exactly channelCount bits set, and start relies on this
   * through Integer.bitCount to compute the notification period. MONO and STEREO likewise have one
   * and two bits set.
   */
  private int getChannelConfigurationForNumberOfChannels(int channelCount) {
    int channelConfig;
    switch (channelCount) {
      case 1:
        channelConfig = CHANNEL_OUT_MONO;
        break;
      case 2:
        channelConfig = CHANNEL_OUT_STEREO;
        break;
      case 3:
        channelConfig = CHANNEL_OUT_FRONT_LEFT | CHANNEL_OUT_FRONT_RIGHT | CHANNEL_OUT_FRONT_CENTER;
        break;
      case 4:
        channelConfig = CHANNEL_OUT_FRONT_LEFT | CHANNEL_OUT_FRONT_RIGHT | CHANNEL_OUT_BACK_LEFT | CHANNEL_OUT_BACK_RIGHT;
        break;
      case 5:
        channelConfig = CHANNEL_OUT_FRONT_LEFT | CHANNEL_OUT_FRONT_RIGHT | CHANNEL_OUT_FRONT_CENTER | CHANNEL_OUT_BACK_LEFT | CHANNEL_OUT_BACK_RIGHT;
        break;
      // Seven channels add a back center channel to the six-channel layout.
      case 6:
        channelConfig = CHANNEL_OUT_FRONT_LEFT | CHANNEL_OUT_FRONT_RIGHT | CHANNEL_OUT_FRONT_CENTER | CHANNEL_OUT_LOW_FREQUENCY | CHANNEL_OUT_BACK_LEFT | CHANNEL_OUT_BACK_RIGHT;
        break;
      case 7:
        channelConfig = CHANNEL_OUT_FRONT_LEFT | CHANNEL_OUT_FRONT_RIGHT | CHANNEL_OUT_FRONT_CENTER | CHANNEL_OUT_LOW_FREQUENCY | CHANNEL_OUT_BACK_LEFT | CHANNEL_OUT_BACK_RIGHT | CHANNEL_OUT_BACK_CENTER;
        break;
      case 8:
        channelConfig = CHANNEL_OUT_FRONT_LEFT | CHANNEL_OUT_FRONT_RIGHT | CHANNEL_OUT_FRONT_CENTER | CHANNEL_OUT_LOW_FREQUENCY | CHANNEL_OUT_BACK_LEFT | CHANNEL_OUT_BACK_RIGHT | CHANNEL_OUT_SIDE_LEFT | CHANNEL_OUT_SIDE_RIGHT;
        break;
      // Unsupported counts fall back to a one-bit mono mask. For example, 9 channels with a
      // 1152-byte frame gives a period of 1152 / (2 * 1) = 576.
      default:
        Logger.warn(TAG, "Unsupported number of channels: [" + channelCount + "]");
        channelConfig = CHANNEL_OUT_MONO;
        break;
    }
    return channelConfig;
  }

  /**
   * The second argument receives start's sample rate and the third receives the channel mask. The
   * new track replaces the field even on failure, so the caller must release it.
   */
  private boolean tryInitializeAudioTrack(
          int sampleSize,
          boolean useSpeakerphone,
          int numberOfChannels,
          int playbackBufferSize) {
    // Speakerphone mode routes through the voice-call stream, which the headset receiver switches
    // between speaker and headset; otherwise the music stream is used.
    int streamType = useSpeakerphone ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC;
    audioTrack = new AudioTrack(
            streamType,
            sampleSize,
            numberOfChannels,
            AUDIO_ENCODING,
            playbackBufferSize,
            AudioTrack.MODE_STREAM);

    // Check if the AudioTrack is successfully initialized.
    if (audioTrack.getState() != AudioTrack.STATE_INITIALIZED) {
      Logger.warn(TAG, "AudioTrack NOT INITIALIZED");
      return false;
    }

    Logger.debug(TAG, "AudioTrack INITIALIZED");
    return true;
  }

  /**
   * Passing true always creates and registers a fresh receiver; passing false unregisters the
   * current one if there is one, and otherwise does nothing.
   */
  private void registerHeadsetIntentReceiver(boolean useSpeakerphone) {

    final Context context = AndroidContext.getContext();

    // Register receiver for broadcasted intents related to adding/removing a
    // wired headset.
    if (useSpeakerphone) {
      IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
      headsetIntentReceiver = new HeadsetIntentReceiver();
      context.registerReceiver(headsetIntentReceiver, filter);
    } else if (headsetIntentReceiver != null) {
      context.unregisterReceiver(headsetIntentReceiver);
      headsetIntentReceiver = null;
    }
  }

  /**
   * Starts playing an AudioTrack.
   */
  public synchronized boolean start(
          int sampleRate,
          int numberOfChannels,
          int bytesPerFrame,
          boolean useSpeakerphone) {
    throwIfDisposed();

    Logger.debug(TAG,"AudioPlaybackJniAdapter: start()");

    // A second start while running returns true without applying its new parameters.
    if (!isStarted.compareAndSet(false, true)) {
      Logger.info(TAG,"AudioPlaybackJniAdapter has started");
      return true;
    }

    Logger.info(TAG,"AudioPlaybackJniAdapter is starting; isEchoCancelationEnabled=["+ useSpeakerphone+"]");

    registerHeadsetIntentReceiver(useSpeakerphone);

    this.bytesPerFrame = bytesPerFrame;

    int channelConfiguration = getChannelConfigurationForNumberOfChannels(numberOfChannels);

    int minPlaybackBufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfiguration, AUDIO_ENCODING);
    // For example, if getMinBufferSize returns 3840 and a frame is 960 bytes, the buffer is
    // max(3840, 1920) = 3840 bytes.
    int playbackBufferSize = Math.max(minPlaybackBufferSize, bytesPerFrame * MINIMUM_FRAMES_IN_SAMPLE_BUFFER);
    Logger.info(TAG,"bytesPerFrame = [" + bytesPerFrame + "], playbackBufferSize = [" + playbackBufferSize + "]");

    if (!tryInitializeAudioTrack(sampleRate, useSpeakerphone, channelConfiguration, playbackBufferSize)) {
      // Undoes every step taken so far (track, receiver, flag), so a later start can try again
      // from a clean state.
      audioTrack.release();
      audioTrack = null;
      registerHeadsetIntentReceiver(false);
      isStarted.set(false);
      return false;
    }

    // Allocate a single sample buffer to use over and over.
    sampleBuffer = ByteBuffer.allocateDirect(bytesPerFrame);

    // The notification period is bytesPerFrame / (2 * channels). For example, a 960-byte mono frame
    // gives a callback every 480 positions.
    audioTrack.setPositionNotificationPeriod(bytesPerFrame / (BYTES_PER_SAMPLE * Integer.bitCount(channelConfiguration)));
    audioTrack.setPlaybackPositionUpdateListener(this);

    // Fills the whole playback buffer with silence so the track has data from the moment play() is
    // called, before any native samples arrive.
    writeZeroBytesToBuffer(playbackBufferSize);
    audioTrack.play();

    Logger.info(TAG,"AudioPlaybackJniAdapter has started");

    return true;
  }

  /**
   * Stops playing the AudioTrack.
   */
  public synchronized void stop() {
    throwIfDisposed();

    Logger.debug(TAG,"AudioPlaybackJniAdapter: stop()");

    // Clearing the flag first makes any notification queued behind this lock return early instead
    // of using the released track.
    if (!isStarted.compareAndSet(true, false)) {
      return;
    }

    Logger.info(TAG,"AudioPlaybackJniAdapter is stopping");

    final Context context = AndroidContext.getContext();

    if (headsetIntentReceiver != null) {
      context.unregisterReceiver(headsetIntentReceiver);
      headsetIntentReceiver = null;
    }

    if (audioTrack != null) {
      audioTrack.stop();
      audioTrack.release();
      audioTrack = null;
    }

    // The buffer is reallocated on the next start because bytesPerFrame may change.
    sampleBuffer = null;

    Logger.info(TAG, "AudioPlaybackJniAdapter has stopped");
  }

  /**
   * Writes the buffer's full capacity, which is bytesPerFrame for the buffer allocated in start,
   * and blocks until the track accepts it. A short write is only logged.
   */
  private void write(ByteBuffer byteBuffer) {

    if (byteBuffer == null) {
      Logger.error(TAG, "Null pointer passed to write()");
      return;
    }

    int writtenBytes = audioTrack.write(byteBuffer, byteBuffer.capacity(), AudioTrack.WRITE_BLOCKING);
    if (writtenBytes != bytesPerFrame) {
      Logger.warn(TAG, "Tried to write [" + bytesPerFrame + "] bytes to AudioTrack, actually wrote [" + writtenBytes + "]");
    }
  }

  private void writeZeroBytesToBuffer(int sizeInBytes) {

    final byte[] zeroBytes = new byte[sizeInBytes];
    audioTrack.write(zeroBytes, 0, zeroBytes.length);
  }

  /**
   * Implemented natively; it receives the reused sample buffer once per notification period while
   * playback runs.
   */
  private native void onDeviceReadyForSamples(ByteBuffer buffer);

  /**
   * Registered only in speakerphone mode, and only for ACTION_HEADSET_PLUG.
   */
  public final class HeadsetIntentReceiver extends BroadcastReceiver {

    private HeadsetIntentReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {

      if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {
        // Reads the extra with a -1 default, but the hasExtra check below returns before -1 could
        // reach the switch.
        int state = intent.getIntExtra("state", -1);

        final AudioManager audioManager = (AudioManager) AndroidContext.getContext().getSystemService(Context.AUDIO_SERVICE);

        if (audioManager == null) {
          Logger.warn(TAG, "Unexpected: getSystemService(AUDIO_SERVICE) returned null");
          return;
        }

        if (!intent.hasExtra("state")) {
          Logger.warn(TAG, "Unexpected: ACTION_HEAD_SET intent does not have state parameter");
          return;
        }

        // State 0 means unplugged, so audio goes to the speaker; state 1 means plugged in, so the
        // speakerphone is turned off and audio goes to the headset.
        switch (state) {
          // Headset is unplugged
          case 0:
            audioManager.setSpeakerphoneOn(true);
            break;

          // Headset is plugged in
          case 1:
            audioManager.setSpeakerphoneOn(false);
            break;

          default:
            Logger.warn(TAG, "Unknown headphone state received: [" + state + "]");
            break;
        }
      }
    }
  }
}
