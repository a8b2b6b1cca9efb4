/*
 * Combines the screen, menu and custom tracking contracts and adds generic event calls and flush.
 */
package co.evrato.fancompanion.model.service

import org.json.JSONObject

interface TrackingService : ScreenTrackingService, ActionMenuService, CustomTrackingService {
    fun trackEvent(headerAd: String)
    fun trackEvent(event: String, properties: JSONObject)
    fun trackWithMap(event: String, map: Map<String, Any?>)
    fun flush()
}
