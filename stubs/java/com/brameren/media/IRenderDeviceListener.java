package com.brameren.media;

// Stand-in for a type of the streaming SDK that the vendored sources name but do not contain; only the members they use.
public interface IRenderDeviceListener {
    void onPlaybackStatusChanged(RenderDevicePlaybackStatus status);

    void onPermanentFailure(String reason);

    void onPermanentFailure(Exception exception);
}
