/*
 * Looks up a Widevine license server URL by fetching the DASH manifest and parsing it as XML with
 * a fixed XPath. If a URL is found, it builds a DefaultDrmSessionManager whose key requests go
 * over HTTP to that URL through a JSON-unwrapping callback. Parser configuration, parse and I/O
 * failures are logged and turn into a null return, so a caller gets null both for clear content
 * and for a manifest that could not be read. UnsupportedDrmException from creating the framework
 * DRM is passed to the caller.
 */
package com.brameren.media.android.exoplayer2.dashdrm;

import android.os.Handler;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.brameren.environment.Logger;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public final class DrmUtilities {

    public static final String TAG = DrmUtilities.class.getSimpleName();

    /**
     * XPath yields the string value of the first matching attribute. When nothing matches, the
     * result is an empty string, which the isEmpty check below treats as no license.
     */
    public static final String WIDEVINE_LICENSE_PATH = "/MPD/Period/AdaptationSet/ContentProtection/@widevineLicenseServerUrl";
    /**
     * The same UUID selects both the session manager scheme and the framework DRM instance, so the
     * two always agree.
     */
    public static final UUID DRM_TYPE = C.WIDEVINE_UUID;

    public static DrmSessionManager<FrameworkMediaCrypto> createDrmSessionManager(String manifestUrl, String userAgent,
                                                                           Handler mainHandler,
                                                                           DefaultDrmSessionManager.EventListener nextListener) throws UnsupportedDrmException {
        String licenseUrl = null;
        try {
            licenseUrl = extractWidevineLicenseUrl(manifestUrl);
        } catch (ParserConfigurationException | SAXException error) {
            Logger.error(TAG, "Check manifest DRM license parser configuration", error);
        } catch (IOException error) {
            Logger.warn(TAG, "Cannot access manifest file: [" + manifestUrl + "]", error);
        }
        // Null covers exceptions caught above and in the extractor; empty covers a manifest
        // without the attribute.
        if (licenseUrl == null || licenseUrl.isEmpty()) {
            Logger.debug(TAG, "There is no license url for constructing DRM session manager");
            return null;
        }
        Logger.debug(TAG, "DRM license url: [" + licenseUrl + "]");
        // The null argument stands for no optional key request parameters. DRM events go to
        // nextListener on mainHandler.
        return new DefaultDrmSessionManager(DRM_TYPE, FrameworkMediaDrm.newInstance(DRM_TYPE),
                                            new JsonExpectedMediaDrmCallback(
                                                    new HttpMediaDrmCallback(licenseUrl,
                                                                             new DefaultHttpDataSourceFactory(userAgent))),
                                            null, mainHandler, nextListener);
    }

    public static String extractWidevineLicenseUrl(String manifestUrl) throws ParserConfigurationException,
                                                                    IOException, SAXException {
        String licenseUrl = null;
        try {
            Logger.debug(TAG, "Try to parse DRM license from [" + manifestUrl + "]");
            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            // parse(String) fetches the manifest itself by URI on the calling thread, separately
            // from the player's own manifest load.
            Document doc = dBuilder.parse(manifestUrl);
            XPath xpath = XPathFactory.newInstance().newXPath();
            String rawLicenseUrl = xpath.evaluate(WIDEVINE_LICENSE_PATH, doc);
            // The attribute is percent-decoded as UTF-8, so "%3A" becomes ":" and "+" becomes a
            // space.
            licenseUrl = URLDecoder.decode(rawLicenseUrl, "UTF-8");
        } catch (XPathExpressionException e) {
            Logger.debug(TAG, "Widevine license url not found");
        }
        return licenseUrl;
    }
}
