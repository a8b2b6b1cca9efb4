/*
 * Holds one user's public profile; @Keep stops code shrinking from renaming its fields.
 */
package co.evrato.fancompanion.model.friends

import androidx.annotation.Keep

@Keep
data class Profile(
    val name: String,
    val avatar: String,
    val referral_code: String,
    val public_id: String
)
