/*
 * Captures 16-bit PCM audio from an Android AudioRecord and passes it to a native peer, one frame
 * per periodic position callback. start picks the input source and buffer size, creates the
 * recorder, and in noise-suppression mode attaches echo-cancelling and noise-suppressing effects.
 * Each callback reads one frame into one of two alternating direct buffers and hands it to the
 * native onSamplesReceived. stop releases the effects and the recorder, and the isStarted flag,
 * checked under the same lock, makes late callbacks return early.
 */
package com.brameren.media.audio.android;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.NoiseSuppressor;
import android.os.Build;

import com.brameren.environment.JavaObject;
import com.brameren.environment.Logger;
import com.brameren.environment.android.AndroidContext;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AudioRecordingJniAdapter extends JavaObject implements AudioRecord.OnRecordPositionUpdateListener {

  public static final String TAG = AudioRecordingJniAdapter.class.getSimpleName();

  public static final int AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT;
  public static final int BYTES_PER_SAMPLE = 2;
  /**
   * Two buffers alternate, so the buffer handed to native code on one callback is not refilled
   * until the callback after next.
   */
  public static final int BUFFERS_COUNT = 2;
  public static final int MINIMUM_FRAMES_IN_SAMPLE_BUFFER = 2;

  public AudioRecord audioRecord;
  /**
   * Stored as a field because tryInitializeAudioRecord reads it, so start must set it before
   * calling that method.
   */
  public int audioRecordBufferSize;
  public int bytesPerFrame;
  public ByteBuffer[] sampleBuffers;
  /**
   * Index of the buffer the next callback fills. It cycles 0, 1, 0, ... and is reset to 0 on each
   * start.
   */
  public int currentSampleBuffer;
  public AtomicBoolean isStarted = new AtomicBoolean(false);

  public AcousticEchoCanceler echoCanceler;
  public NoiseSuppressor noiseSuppressor;

  public AudioRecordingJniAdapter(long handle) {
    super(handle);
  }

  @Override
  public final void disposing() {
    try {
      // Exceptions from stop, including the one from throwIfDisposed, are swallowed so disposal
      // carries on.
      stop();
    } catch (Exception e) {
      // NOP
    }
  }

  @Override
  public void onMarkerReached(AudioRecord audioRecord) {

  }

  @Override
  public synchronized void onPeriodicNotification(AudioRecord audioRecord) {
    if (!isStarted.get()) {
      return;
    }

    ByteBuffer byteBuffer = sampleBuffers[currentSampleBuffer];
    ((Buffer) byteBuffer).rewind();

    // Reads exactly one frame into the rewound buffer. A short read is logged, and the buffer is
    // still passed on.
    int bytesRead = audioRecord.read(byteBuffer, bytesPerFrame);
    if (bytesRead != bytesPerFrame) {
      Logger.warn(TAG, "Buffer underrun: Tried to read [" + bytesPerFrame + "] bytes, actually read [" + bytesRead + "]");
    }

    onSamplesReceived(byteBuffer);

    currentSampleBuffer++;
    // Wraps the index into the range 0 to BUFFERS_COUNT - 1.
    currentSampleBuffer %= BUFFERS_COUNT;
  }

  /**
   * Only mono and stereo input are mapped; any other count is logged as an error and recorded as
   * mono.
   */
  private int getChannelMaskForNumberOfChannels(int channelCount) {
    int channelMask;
    switch (channelCount) {
      case 1:
        channelMask = AudioFormat.CHANNEL_IN_MONO;
        break;
      case 2:
        channelMask = AudioFormat.CHANNEL_IN_STEREO;
        break;
      default:
        Logger.error(TAG, "Unsupported number of channels: [" + channelCount + "]");
        channelMask = AudioFormat.CHANNEL_IN_MONO;
        break;
    }
    return channelMask;
  }

  private void initializeAudioEffects() {

    // Create an AcousticEchoCanceler and attach it to our AudioRecord, if possible
    if (AcousticEchoCanceler.isAvailable()) {

      Logger.debug(TAG, "AcousticEchoCanceler effect is available");
      // Both effects attach to the recorder's audio session, so this must run after the recorder
      // exists. If create returns null, the field stays null and stop skips it.
      echoCanceler = AcousticEchoCanceler.create(audioRecord.getAudioSessionId());
      if (echoCanceler != null) {
        echoCanceler.setEnabled(true);
      }
    } else {
      Logger.info(TAG, "AcousticEchoCanceler effect is NOT available (this does not always indicate that AEC will not work)");
    }

    // Create a NoiseSuppressor and attach it to our AudioRecord, if possible
    if (NoiseSuppressor.isAvailable()) {

      Logger.debug(TAG, "NoiseSuppressor effect is available");
      noiseSuppressor = NoiseSuppressor.create(audioRecord.getAudioSessionId());
      if (noiseSuppressor != null) {
        noiseSuppressor.setEnabled(true);
      }
    } else {
      Logger.info(TAG, "NoiseSuppressor effect is NOT available (this does not always indicate that NS will not work)");
    }
  }

  private void initializeSampleBuffers() {
    sampleBuffers = new ByteBuffer[BUFFERS_COUNT];
    for (int i = 0; i < BUFFERS_COUNT; i++) {
      sampleBuffers[i] = ByteBuffer.allocateDirect(bytesPerFrame);
    }
    currentSampleBuffer = 0;
  }

  private boolean tryInitializeAudioRecord(
          int sampleRate,
          int audioSource,
          int channelMask) {

    try {
      // If the constructor throws, the field keeps its previous value and start reports failure.
      audioRecord = new AudioRecord(audioSource, sampleRate, channelMask, AUDIO_ENCODING, audioRecordBufferSize);
    } catch (IllegalArgumentException e) {
      Logger.warn(TAG, "AudioRecord constructor threw an IllegalArgumentException");
      return false;
    }

    // Check if the AudioRecord is successfully initialized
    if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
      Logger.warn(TAG, "AudioRecord NOT INITIALIZED");
      // Releasing and nulling here leaves nothing for stop to clean up on this path.
      audioRecord.release();
      audioRecord = null;
      return false;
    }

    Logger.debug(TAG, "AudioRecord INITIALIZED");
    return true;
  }

  private void warnIfMissingRecordAudioPermisssion() {
    // The check runs only on API level N and above, and it only warns; start continues either way.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
            AndroidContext.getContext().checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
      Logger.warn(TAG, "Record Audio permission is not granted. Audio will most likely not work.");
    }
  }

  /**
   * Starts recording sound in an AudioRecord
   */
  public synchronized boolean start(
          int sampleRate,
          int numberOfChannels,
          int bytesPerFrame,
          boolean doNoiseSuppression) {
    throwIfDisposed();
    Logger.debug(TAG, "AudioRecordingJniAdapter: start()");

    if (!isStarted.compareAndSet(false, true)) {
      Logger.info(TAG, "AudioRecordingJniAdapter has started");
      return true;
    }

    Logger.info(TAG, "AudioRecordingJniAdapter is starting; isEchoCancelationEnabled=["+doNoiseSuppression+"]");

    warnIfMissingRecordAudioPermisssion();

    this.bytesPerFrame = bytesPerFrame;

    // Noise-suppression mode uses the voice-communication source; otherwise the plain microphone
    // source is used.
    int recordingSource = doNoiseSuppression ?
            MediaRecorder.AudioSource.VOICE_COMMUNICATION : MediaRecorder.AudioSource.MIC;
    int channelMask = getChannelMaskForNumberOfChannels(numberOfChannels);

    int minRecordingBufferSize = AudioRecord.getMinBufferSize(sampleRate, channelMask, AUDIO_ENCODING);
    int reasonableRecordingBufferSize = MINIMUM_FRAMES_IN_SAMPLE_BUFFER * bytesPerFrame;
    // For example, a 960-byte frame with a platform minimum of 1280 gives max(1920, 1280) = 1920
    // bytes.
    audioRecordBufferSize = Math.max(reasonableRecordingBufferSize, minRecordingBufferSize);
    Logger.info(TAG, "Using recording buffer size [" + audioRecordBufferSize + "], frame size: [" + bytesPerFrame + "]");

    if (!tryInitializeAudioRecord(sampleRate, recordingSource, channelMask)) {
      // Clearing the flag lets a later start try again.
      isStarted.set(false);
      return false;
    }

    if (doNoiseSuppression) {
      initializeAudioEffects();
    }

    // Allocate sample buffers to use over and over
    initializeSampleBuffers();

    audioRecord.setRecordPositionUpdateListener(this);
    // Notifies every bytesPerFrame / (2 * channels) positions; for example, a 960-byte mono frame gives 480.
    audioRecord.setPositionNotificationPeriod(bytesPerFrame / (BYTES_PER_SAMPLE * audioRecord.getChannelCount()));

    audioRecord.startRecording();

    Logger.info(TAG, "AudioRecordingJniAdapter has started");

    return true;
  }

  /**
   * Stops recording audio
   */
  public synchronized void stop() {
    throwIfDisposed();

    Logger.debug(TAG, "AudioRecordingJniAdapter: stop()");

    // Clearing the flag first makes any callback waiting on this lock return early instead of
    // reading from the released recorder.
    if (!isStarted.compareAndSet(true, false)) {
      return;
    }

    Logger.info(TAG, "AudioRecordingJniAdapter is stopping");

    // Effects exist only if start ran in noise-suppression mode and create succeeded.
    if (echoCanceler != null) {
      echoCanceler.release();
      echoCanceler = null;
    }

    if (noiseSuppressor != null) {
      noiseSuppressor.release();
      noiseSuppressor = null;
    }

    if (audioRecord != null) {
      audioRecord.stop();
      audioRecord.release();
      audioRecord = null;
    }

    Logger.info(TAG, "AudioRecordingJniAdapter has stopped");
  }

  /**
   * Implemented natively; it receives one of the two alternating sample buffers on each callback.
   */
  private native void onSamplesReceived(ByteBuffer buffer);
}
