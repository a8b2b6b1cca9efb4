package com.brameren.media.android;

// Stand-in for a type of the streaming SDK that the vendored sources name but do not contain; only the members they use.
public interface IPlayerRenderDevice {
    void play();

    void stop();

    void release();
}
