package com.brameren.pcast;

/**
 * Audio polar pattern.
 * Specific patterns can be requested, although not every pattern might be supported by the hardware.
 */
public enum PolarPattern {
  /**
   * Declaration order fixes each constant's ordinal(). Reordering changes any mapping that relies
   * on ordinals.
   */
  AUTOMATIC,
  OMNIDIRECTIONAL,
  CARDIOID,
  SUBCARDIOID
}
