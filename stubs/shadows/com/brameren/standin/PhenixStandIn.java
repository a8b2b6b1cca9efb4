package com.brameren.standin;

import android.os.Handler;
import android.os.Looper;

import com.brameren.common.RequestStatus;
import com.brameren.environment.JavaObject;
import com.brameren.express.ExpressSubscriber;
import com.brameren.express.PCastExpressOptions;
import com.brameren.pcast.Renderer;
import com.brameren.room.RoomService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the streaming SDK's native library (libPhenixSdk) and its streaming server, which can't be had
 * here. The shadows in this package take over the SDK's native methods: every object the "native side" hands out
 * gets a handle, and the option builders keep what they were given under that handle. A channel join answers as
 * the SDK does, on the main thread a moment later: first the room (status and RoomService), then the subscription
 * (status, ExpressSubscriber and Renderer). Stopping the subscriber or disposing any of the three ends the join.
 */
public final class PhenixStandIn {

    /** One joinChannel call, as the stand-in channel saw it. */
    public static final class Join {
        public final String backendUri;
        public final String roomId;
        public final List<String> capabilities;
        public final boolean audioOnly;
        public final Object videoSurface;
        public RoomService roomService;
        public ExpressSubscriber subscriber;
        public Renderer renderer;

        Join(String backendUri, String roomId, List<String> capabilities, boolean audioOnly, Object videoSurface) {
            this.backendUri = backendUri;
            this.roomId = roomId;
            this.capabilities = capabilities;
            this.audioOnly = audioOnly;
            this.videoSurface = videoSurface;
        }

        /** Joined and subscribed, and neither stopped nor disposed since. */
        public boolean isActive() {
            return subscriber != null && !stopped.contains(subscriber.getJavaPointer())
                    && !disposed.contains(subscriber.getJavaPointer())
                    && !disposed.contains(renderer.getJavaPointer())
                    && !disposed.contains(roomService.getJavaPointer());
        }
    }

    // What the builders were given, under the handle of the builder or of the options built.
    static final class PCastOptions {
        String backendUri;
        PCastExpressOptions.UnrecoverableErrorCallback errorCallback;
    }

    static final class RoomOptions {
        String roomId;
        String[] capabilities = new String[0];
    }

    static final class ChannelOptions {
        Object roomExpressOptions;
        Object joinRoomOptions;
        Object videoSurface;
        boolean audioOnly;
    }

    /** Whether the channel has a stream on air: without one, subscribing answers NO_STREAM_PLAYING. */
    public static boolean streamPlaying = true;

    /** Whether the backend can be reached: without it, every join fails once its request times out. */
    public static boolean backendReachable = true;
    static final long UNREACHABLE_TIMEOUT_MILLIS = 100;
    private static int joinCalls;

    private static long nextHandle = 1;
    private static final Map<Long, Object> state = new HashMap<>();
    static final Set<Long> disposed = new HashSet<>();
    static final Set<Long> stopped = new HashSet<>();
    private static final List<Join> joins = new ArrayList<>();

    private PhenixStandIn() {
    }

    /** Every join the stand-in channel answered, oldest first. */
    public static synchronized List<Join> joins() {
        return Collections.unmodifiableList(new ArrayList<>(joins));
    }

    /** The joins still running. */
    public static synchronized List<Join> activeJoins() {
        List<Join> active = new ArrayList<>();
        for (Join join : joins) {
            if (join.isActive()) {
                active.add(join);
            }
        }
        return active;
    }

    /** Back to a fresh channel (a test calls it first: state lives as long as Robolectric's sandbox). */
    public static synchronized void reset() {
        streamPlaying = true;
        backendReachable = true;
        joinCalls = 0;
        nextHandle = 1;
        state.clear();
        disposed.clear();
        stopped.clear();
        joins.clear();
    }

    /** How many times the app asked to join, failed tries included. */
    public static synchronized int joinCalls() {
        return joinCalls;
    }

    /** Counts a join call; returns whether the backend is reachable for it. */
    static synchronized boolean joinCalled() {
        joinCalls++;
        return backendReachable;
    }

    static synchronized long newHandle(Object data) {
        long handle = nextHandle++;
        state.put(handle, data);
        return handle;
    }

    @SuppressWarnings("unchecked")
    static synchronized <T> T data(JavaObject object, Class<T> type) {
        Object data = object == null ? null : state.get(object.getJavaPointer());
        return type.isInstance(data) ? (T) data : null;
    }

    static synchronized void dispose(long handle) {
        disposed.add(handle);
    }

    static synchronized void stop(long handle) {
        stopped.add(handle);
    }

    static synchronized void addJoin(Join join) {
        joins.add(join);
    }

    static Join joinFor(ChannelOptions channel, PCastOptions pcast) {
        RoomOptions room = channel.joinRoomOptions instanceof JavaObject
                ? data((JavaObject) channel.joinRoomOptions, RoomOptions.class) : null;
        return new Join(pcast == null ? null : pcast.backendUri,
                room == null ? null : room.roomId,
                room == null ? Collections.<String>emptyList() : Arrays.asList(room.capabilities),
                channel.audioOnly, channel.videoSurface);
    }

    static RequestStatus subscribeStatus() {
        return streamPlaying ? RequestStatus.OK : RequestStatus.NO_STREAM_PLAYING;
    }

    static void answerLater(Runnable answer, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(answer, delayMillis);
    }
}
