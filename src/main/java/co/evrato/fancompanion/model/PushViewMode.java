/*
 * Two modes, REQUEST and REWARD, with no extra data or behaviour.
 */
package co.evrato.fancompanion.model;

public enum PushViewMode {
    REQUEST, REWARD
}
