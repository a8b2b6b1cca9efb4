package com.brameren.pcast;

/**
 * Constraints for the user media capabilities.
 *
 * @see DeviceConstraint
 */
public enum ConstraintType {
    /** Audio or video capability should have a minimum value of the constraint */
    MIN,
    /** Audio or video capability should have a maximum value of the constraint */
    MAX,
    /** Audio or video capability should be set exactly to the same value as the constraint */
    EXACT,
    /** Audio or video capability should be set as close to the value as possible. Value will set
     * to the exact value only if it's possible, otherwise it will be set to the closest value
     */
    IDEAL
}
