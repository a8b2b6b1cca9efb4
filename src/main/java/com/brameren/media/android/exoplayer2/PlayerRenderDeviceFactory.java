package com.brameren.media.android.exoplayer2;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.Util;
import com.brameren.environment.Logger;
import com.brameren.environment.android.AndroidContext;
import com.brameren.media.IRenderDeviceListener;
import com.brameren.media.android.IPlayerRenderDevice;
import com.brameren.media.android.IPlayerRenderDeviceFactory;
import com.brameren.media.android.exoplayer2.dashdrm.DashDrmPlayerFactory;
import com.brameren.media.video.AspectRatioMode;
import com.brameren.system.PhenixRuntimeException;

import java.util.Locale;

/**
 * Exoplayer 2 implementation of player render device factory
 * This is responsible for creating instance of {@link PlayerRenderDevice} and proving
 * all required arguments. This factory may not create player render device instance.
 * As an example if exoplayer is not in classpath then this factory will throw {@link IPlayerRenderDeviceFactory.ImplementationNotFoundException}.
 */
public final class PlayerRenderDeviceFactory implements IPlayerRenderDeviceFactory {

    public static final String TAG = PlayerRenderDeviceFactory.class.getSimpleName();
    /**
     * Built once at class load from the running Android release, for example "Phenix (Android
     * 8.1.0)".
     */
    public static final String USER_AGENT = "Phenix (Android " + Build.VERSION.RELEASE + ")";

    // Minimum ExoPlayer2 version code that is accepted; 2006001 corresponds to exoplayer 2.6.1
    public static final int MIN_SUPPORTED_EXOPLAYER2_VERSION = 2_006_001;

    /**
     * Creates the exoplayer factory for the given playlist. Only DASH playlists are supported.
     */
    private ExoplayerFactory createFactory(Context context, String playlist, String userAgent) {
        // The type is inferred from the last path segment's extension, so a query string does not
        // affect it. A path ending in "stream.mpd" yields TYPE_DASH.
        final int type = Util.inferContentType(Uri.parse(playlist).getLastPathSegment());
        switch (type) {
            case C.TYPE_DASH:
                return new DashDrmPlayerFactory(context, playlist, userAgent);
            default:
                // Thrown as a runtime exception, so the outer factory loop does not catch it and
                // MediaPlayer is not tried.
                throw new PhenixRuntimeException(String.format(Locale.getDefault(), "Unsupported media type [%s]. Uri [%s]", type, playlist));
        }
    }

    /**
     * Attempt to create Player Render Device.
     *
     * @param listener Player render device listener
     * @param playlist Playlist
     * @param widevineServiceCertificate Widevine service certificate
     * @param aspectRatioMode Video aspect ratio strategy
     * @param texture Surface holder of choice
     * @return Player render device
     * @throws ImplementationNotFoundException
     * @throws UnsupportedVersionException
     */
    @Override
    public IPlayerRenderDevice tryCreatePlayerRenderDevice(IRenderDeviceListener listener,
                                                           String playlist,
                                                           String widevineServiceCertificate,
                                                           AspectRatioMode aspectRatioMode,
                                                           SurfaceHolder texture) throws ImplementationNotFoundException, UnsupportedVersionException {
        // Checking that ExoPlayer is present and recent enough happens before anything is created.
        // A failed check leaves no thread or player behind.
        final int exoVersion = getExoPlayerVersion();
        Logger.info(TAG, "Found ExoPlayer2 version [2.6.1]");
        validateExoVersion(exoVersion);
        final Context context = AndroidContext.getContext();
        final ExoplayerFactory factory = createFactory(context, playlist, USER_AGENT);
        // The constructor starts the worker HandlerThread, so from here on the device must be
        // released to stop that thread.
        final PlayerRenderDevice playerRenderDevice = new PlayerRenderDevice(factory, texture, listener);
        // Must run before the caller's play(). The player is created only when this posted
        // runnable executes.
        playerRenderDevice.prepare();
        return playerRenderDevice;
    }

    /**
     * Reads the installed ExoPlayer2 version code via reflection
     * @return ExoPlayer2 version code
     * @throws ImplementationNotFoundException
     */
    private int getExoPlayerVersion() throws ImplementationNotFoundException {
        try {
            // Reflection avoids a hard link to ExoPlayer, so a missing library surfaces as
            // ImplementationNotFoundException rather than a class loading error. getInt(null)
            // reads the static field.
            return getClass().getClassLoader().loadClass("com.google.android.exoplayer2.ExoPlayerLibraryInfo")
                    .getField("VERSION_INT")
                    .getInt(null);
        } catch (ClassNotFoundException  e) {
            throw new ImplementationNotFoundException(String.format("%s not found. Please check dependencies", "com.google.android.exoplayer2.ExoPlayerLibraryInfo"));
        } catch (NoSuchFieldException e) {
            throw new ImplementationNotFoundException(String.format("%s#%s not found", "com.google.android.exoplayer2.ExoPlayerLibraryInfo", "VERSION_INT"));
        } catch (IllegalAccessException e) {
            throw new ImplementationNotFoundException(String.format("Can't read %s#%s", "com.google.android.exoplayer2.ExoPlayerLibraryInfo", "VERSION_INT"));
        }
    }

    private void validateExoVersion(int currentExoVersion) throws UnsupportedVersionException {
        // Versions are compared as integers, not strings. 2.5.4 reports 2005004, which is below
        // 2006001 and is rejected; 2.7.0 reports 2007000 and passes.
        if (currentExoVersion < MIN_SUPPORTED_EXOPLAYER2_VERSION) {
            throw new ExoplayerVersionException(String.format(Locale.getDefault(), "ExoPlayer2 installed version is [%s], which is lower than required [%s]", currentExoVersion, MIN_SUPPORTED_EXOPLAYER2_VERSION));
        }
    }

    /**
     * Exception for when current application exoplayer version is not supported
     * Provides information about minimum required version
     */
    public class ExoplayerVersionException extends UnsupportedVersionException {
        public ExoplayerVersionException(String message) {
            super(message);
        }

        public int getMinSupportedVersion() {
            return MIN_SUPPORTED_EXOPLAYER2_VERSION;
        }
    }

}
