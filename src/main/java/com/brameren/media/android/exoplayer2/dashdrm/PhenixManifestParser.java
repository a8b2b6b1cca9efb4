package com.brameren.media.android.exoplayer2.dashdrm;

import android.net.Uri;
import android.os.Message;
import android.util.Pair;

import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser;
import com.google.android.exoplayer2.source.dash.manifest.Period;
import com.google.android.exoplayer2.source.dash.manifest.RangedUri;
import com.google.android.exoplayer2.source.dash.manifest.SegmentBase;
import com.google.android.exoplayer2.source.dash.manifest.UrlTemplate;
import com.google.android.exoplayer2.source.dash.manifest.UtcTimingElement;
import com.google.android.exoplayer2.util.Util;
import com.brameren.environment.Logger;
import com.brameren.system.Utilities;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A {@link com.google.android.exoplayer2.source.dash.manifest.DashManifestParser} which stores
 * the UTC timing elements parsed from the MPEG-Dash manifest file, resolves http-head timing
 * elements to direct ones and shifts the manifest timeline before it is handed to ExoPlayer.
 */
public final class PhenixManifestParser extends DashManifestParser {

    /**
     * Time shift exo workaround value in milliseconds
     */
    public static final int TIME_SHIFT_EXO_WORKAROUND_MS = 20_000;
    /**
     * Real suggested presentation delay time in milliseconds
     */
    public static final long REAL_SUGGESTED_PRESENTATION_DELAY_MS = 8_000;

    public static final String TAG = PhenixManifestParser.class.getSimpleName();
    /**
     * A single shared formatter with whole-second precision and a literal 'Z' suffix, so it must
     * format in UTC; the static block below sets that zone.
     */
    public static final SimpleDateFormat DASH_UTC_DIRECT_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);

    static {
        // Without this the 'Z' suffix would be attached to the device's local time.
        DASH_UTC_DIRECT_TIME_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Elements stored by parseUtcTiming in parse order, so the newest is at the tail; a failed
     * http-head conversion takes its fallback from there.
     */
    public final Deque<UtcTimingElement> parsedUtcElements;
    public final LatencyAdjuster latencyAdjuster;

    /**
     * Constructs {@link PhenixManifestParser} and sets up its
     * container for parsed UTC events.
     */
    public PhenixManifestParser(final LatencyAdjuster adjuster) {
        parsedUtcElements = new LinkedList<>();
        latencyAdjuster = Utilities.requireNonNull(adjuster);
    }

    /**
     * Converts {@link UtcTimingElement} for http head to direct schemas.
     * @param element {@link UtcTimingElement}
     * @return timing element converted to direct.
     * @throws IOException in case we cant connect
     */
    public static UtcTimingElement convertUtcTimingHttpHeadToDirect(final UtcTimingElement element) throws IOException {
        // The value may hold several URLs separated by whitespace. They are tried in order and the
        // first that answers wins. An empty value gives one empty URL, which fails and ends in the
        // IOException below.
        String[] urls = element.value.trim().split("\\s+");
        for(String url : urls) {
            try {
                Logger.debug(TAG, "Requesting time from [" + url + "]");
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // The server time is the HTTP Date response header, which has whole-second
                // resolution.
                long serverTime = connection.getDate();
                connection.disconnect();
                if (serverTime == 0) {
                    throw new IOException("No date header from [" + url + "]");
                }
                String adjustedServerTime = DASH_UTC_DIRECT_TIME_FORMAT.format(serverTime);
                Logger.debug(TAG, "Server time is [" + adjustedServerTime + "]");
                // The direct scheme carries the time itself, so resolving it needs no further
                // request.
                return new UtcTimingElement("urn:mpeg:dash:utc:direct:2014", adjustedServerTime);
            } catch (IOException e) {
                Logger.warn(TAG, "Can't retrieve http-head time from [" + url + "]");
            }
        }
        // Reached only when every listed URL failed; parseUtcTiming catches this and falls back.
        throw new IOException("Cant connect to any of " + element.value);
    }

    /**
     * Method overridden to shift the availability start time and the suggested presentation delay
     * of the {@link DashManifest} for playback in ExoPlayer.
     * The original availability start time is passed to the {@link LatencyAdjuster}.
     */
    @Override
    public DashManifest buildMediaPresentationDescription(long availabilityStartTimeMs, long durationMs,
                                                          long minBufferTimeMs, boolean dynamic, long minUpdateTimeMs,
                                                          long timeShiftBufferDepthMs, long suggestedPresentationDelayMs,
                                                          long publishTimeMs, UtcTimingElement utcTiming, Uri location,
                                                          List<Period> periods) {

        // pass the original availability start time to the latency adjuster
        latencyAdjuster.sendMessage(Message.obtain(latencyAdjuster, 4, availabilityStartTimeMs));

        Logger.debug(TAG, "Dash manifest availabilityStartTimeMs and SPT shifted to be played in Exo.");
        // The net delay stays at the real value. Start time moves back 20 000 ms and the delay
        // becomes 20 000 + 8 000 = 28 000 ms, so now - (start - 20 000) - 28 000 = now - start - 8
        // 000. The manifest's own suggested delay is ignored.
        return super.buildMediaPresentationDescription(availabilityStartTimeMs - TIME_SHIFT_EXO_WORKAROUND_MS,
                durationMs,
                minBufferTimeMs,
                dynamic,
                minUpdateTimeMs,
                timeShiftBufferDepthMs,
                TIME_SHIFT_EXO_WORKAROUND_MS + REAL_SUGGESTED_PRESENTATION_DELAY_MS,
                publishTimeMs,
                utcTiming,
                location,
                periods);
    }

    /**
     * Method overridden to handle presentationTimeOffset == 0, we assign the segment duration to it.
     */
    @Override
    public SegmentBase.SegmentTemplate buildSegmentTemplate(
            RangedUri initialization, long timescale, long presentationTimeOffset, int startNumber,
            long duration, List<SegmentBase.SegmentTimelineElement> segmentTimeline, UrlTemplate initializationTemplate,
            UrlTemplate mediaTemplate) {

        // Only a zero offset is replaced, by one segment duration in timescale units. With
        // timescale 1000 and duration 2000 the offset becomes 2000, which is 2 s.
        if( presentationTimeOffset == 0L) {
            long newPTO = duration;
            Logger.debug(TAG, String.format("Segment presentationTimeOffset corrected: [%s] -> [%s]", presentationTimeOffset, newPTO));
            presentationTimeOffset = newPTO;
        }
        return super.buildSegmentTemplate(initialization, timescale,
                presentationTimeOffset, startNumber, duration, segmentTimeline,
                initializationTemplate, mediaTemplate);
    }

    /**
     * Ignores ContentProtection elements of the manifest.
     */
    public Pair<String, DrmInitData.SchemeData> parseContentProtection(final XmlPullParser xpp) throws XmlPullParserException, IOException {
        // Every ContentProtection element yields a null scheme and null data, so no DRM init data
        // is taken from the manifest.
        Logger.debug(TAG, "Ignoring ContentProtection from DASH manifest");
        return new Pair<>(null, null);
    }

    /**
     * Stores parsed {@link UtcTimingElement} instances in the
     * collection for later use. If it's http-head the conversion to a
     * direct element is applied here. If the conversion fails, the last
     * stored element is returned instead, when there is one.
     * @param parser XML parser
     * @return a {@link UtcTimingElement} instance.
     */
    @Override
    public UtcTimingElement parseUtcTiming(final XmlPullParser parser) {
        UtcTimingElement element = super.parseUtcTiming(parser);
        // Both the 2012 and 2014 http-head schemes are resolved over the network while parsing;
        // other schemes are stored as parsed.
        if (Util.areEqual(element.schemeIdUri, "urn:mpeg:dash:utc:http-head:2012") || Util.areEqual(element.schemeIdUri, "urn:mpeg:dash:utc:http-head:2014")) {
            try {
                long previous = System.currentTimeMillis();
                element = convertUtcTimingHttpHeadToDirect(element);
                long diff = (System.currentTimeMillis() - previous);
                Logger.debug(TAG, "convertUtcTimingHttpHeadToDirect took [" + diff + " ms]");
            } catch (IOException e) {
                // The fallback is removed from the deque and not added back, so repeated failures
                // use up older elements one by one. With nothing stored, the unconverted http-head
                // element is returned and not stored.
                UtcTimingElement oldElement = parsedUtcElements.pollLast();
                Logger.warn(TAG, String.format("Can't sync time with [%s]. Will be replaced by [%s]", element, oldElement));
                return oldElement != null ? oldElement : element;
            }
        }
        // Only direct or successfully converted elements are stored.
        parsedUtcElements.add(element);
        return element;
    }
}
