package com.brameren.media.android;

import android.view.SurfaceHolder;

import com.brameren.media.IRenderDeviceListener;
import com.brameren.media.video.AspectRatioMode;

// Stand-in for a type of the streaming SDK that the vendored sources name but do not contain; only the members they use.
public interface IPlayerRenderDeviceFactory {
    IPlayerRenderDevice tryCreatePlayerRenderDevice(IRenderDeviceListener listener, String playlist, String widevineCertificate,
                                                    AspectRatioMode aspectRatioMode, SurfaceHolder surfaceHolder)
            throws ImplementationNotFoundException, UnsupportedVersionException;

    class ImplementationNotFoundException extends Exception {
        public ImplementationNotFoundException(String message) {
            super(message);
        }
    }

    class UnsupportedVersionException extends Exception {
        public UnsupportedVersionException(String message) {
            super(message);
        }
    }
}
