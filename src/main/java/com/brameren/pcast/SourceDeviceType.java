package com.brameren.pcast;

/**
 * Device type
 */
public enum SourceDeviceType {
  /**
   * Null device.
   * This type of device can be used to disable certain sources
   */
  NULL,
  /**
   * Physical input device
   */
  PHYSICAL,
  /**
   * System output device
   */
  SYSTEM_OUTPUT,
  /**
   * URI input device, commonly used for streaming sources
   */
  URI,
  /**
   * MPEGTS over UDP source
   */
  MPEGTS_SOCKET
}
