package com.brameren.pcast;

/**
 * Reasons for stream to end
 */
public enum StreamEndedReason {
  /**
   * Normal termination
   */
  ENDED,
  /**
   * Stream failure
   */
  FAILED,
  /**
   * Censored by system administrator
   */
  CENSORED,
  /**
   * Stopped by system maintenance
   */
  MAINTENANCE,
  /**
   * Exceeded media stream number limit
   */
  CAPACITY,
  /**
   * Application put to background
   */
  APP_BACKGROUND,
  /**
   * Custom reason
   */
  CUSTOM,
  /**
   * Overload
   */
  OVERLOAD,
  /**
   * Stop requested inside the pCast
   */
  PCAST_STOP
}
