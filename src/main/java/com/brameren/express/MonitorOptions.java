package com.brameren.express;

import com.brameren.common.OptionalAction;
import com.brameren.common.RequestStatus;
import com.brameren.environment.JavaObject;
import com.brameren.pcast.StreamEndedReason;

/**
 * Immutable options object for track monitoring. Can be created with {@link MonitorOptionsBuilder}.
 */
@SuppressWarnings("unused")
public final class MonitorOptions extends JavaObject {

    /**
     * Takes over the native pointer, which is released on dispose. Values are only set through the
     * builder. The nested callbacks receive an OptionalAction, which is used to mark handling as
     * finished.
     */
    public MonitorOptions(final long pointer) {
        super(pointer);
    }

    /**
     * Callback for a stream that has ended.
     */
    public interface StreamEndedCallback {
        /**
         * @param streamEndedReason Reason for track monitoring failure.
         * @param streamEndedDetail Additional details for track monitoring failure.
         * @param done Marks action as finished.
         */
        void onEvent(final StreamEndedReason streamEndedReason, final String streamEndedDetail, final OptionalAction done);
    }

    /**
     * Callback for a failed setup.
     */
    public interface SetupFailedCallback {
        /**
         * @param requestStatus Reason for track monitoring failure.
         * @param done Marks action as finished.
         */
        void onEvent(final RequestStatus requestStatus, final OptionalAction done);
    }
}
