package com.brameren.express;

import com.brameren.environment.JavaObject;

/**
 * Builder for {@link MonitorOptions}.
 */
@SuppressWarnings("unused")
public final class MonitorOptionsBuilder extends JavaObject {

    /**
     * Takes over the native pointer, which is released when this builder is disposed or finalized.
     */
    public MonitorOptionsBuilder(final long pointer) {
        super(pointer);
    }

    /**
     * Sets whether the monitor should check frame rate.
     * @param monitorFrameRate <ul><li><code>true</code>: the monitor will check frame rate for video tracks.</li><li><code>false</code>: the monitor will not check frame rate for video tracks.</li></ul>
     */
    public final MonitorOptionsBuilder withMonitorFrameRate(final boolean monitorFrameRate) {
        // Every step checks disposal, then returns the builder supplied by native code for
        // chaining.
        throwIfDisposed();
        return withMonitorFrameRateNative(monitorFrameRate);
    }

    private native MonitorOptionsBuilder withMonitorFrameRateNative(final boolean monitorFrameRate);

    /**
     * Configures the number of consecutive 'Poor' network conditions that should be detected before a notification is sent.
     * @param conditionCountForNotificationThreshold Number of 'Poor' conditions.
     */
    public final MonitorOptionsBuilder withConditionCountForNotificationThreshold(final int conditionCountForNotificationThreshold) {
        // Passed unchanged. For example, 3 means a notification follows three consecutive Poor
        // conditions. No range check happens here.
        throwIfDisposed();
        return withConditionCountForNotificationThresholdNative(conditionCountForNotificationThreshold);
    }

    private native MonitorOptionsBuilder withConditionCountForNotificationThresholdNative(final int conditionCountForNotificationThreshold);

    /**
     * Configures interval at which monitor evaluates network condition.
     * @param monitoringInterval Monitoring interval.
     */
    public final MonitorOptionsBuilder withMonitoringInterval(final long monitoringInterval) {
        // The value reaches native code as given. Zero and negative values are not rejected here.
        throwIfDisposed();
        return withMonitoringIntervalNative(monitoringInterval);
    }

    private native MonitorOptionsBuilder withMonitoringIntervalNative(final long monitoringInterval);

    /**
     * Sets threshold for watching frame rate.
     * @param frameRateThreshold Frame rate threshold.
     */
    public final MonitorOptionsBuilder withFrameRateThreshold(final double frameRateThreshold) {
        // Passed as given. This check only matters when frame-rate monitoring is enabled.
        throwIfDisposed();
        return withFrameRateThresholdNative(frameRateThreshold);
    }

    private native MonitorOptionsBuilder withFrameRateThresholdNative(final double frameRateThreshold);

    /**
     * Builds {@link MonitorOptions} with provided parameters.
     */
    public final MonitorOptions buildMonitorOptions() {
        // Throws IllegalStateException after dispose instead of building from a released pointer.
        throwIfDisposed();
        return buildMonitorOptionsNative();
    }

    private native MonitorOptions buildMonitorOptionsNative();
}
