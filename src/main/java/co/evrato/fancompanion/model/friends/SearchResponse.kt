/*
 * Wraps a friend search result whose profile may be null.
 */
package co.evrato.fancompanion.model.friends

import androidx.annotation.Keep

@Keep
data class SearchResponse(
    val profile: Profile?
)
