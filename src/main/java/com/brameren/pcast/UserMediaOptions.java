/*
 * Pairs one audio and one video MediaTrackOptions, each created fresh in the constructor. The
 * getters return those same instances rather than copies.
 */
package com.brameren.pcast;

/**
 * User media options.
 */
public final class UserMediaOptions {
  public final MediaTrackOptions audio;
  public final MediaTrackOptions video;

  public UserMediaOptions() {
    this.audio = new MediaTrackOptions();
    this.video = new MediaTrackOptions();
  }

  /**
   * Get audio options
   */
  public final MediaTrackOptions getAudioOptions() {
    return audio;
  }

  /**
   * Get video options
   */
  public final MediaTrackOptions getVideoOptions() {
    return video;
  }
}
