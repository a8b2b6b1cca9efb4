/*
 * Data-binding adapters for friend rows, used from layout attributes. They turn a Boolean or a
 * FriendshipStatus into a font, a visibility or a status icon. statusImageResource and
 * statusVisibility agree: only statuses with an icon are shown.
 */
package co.evrato.fancompanion.ui.friends

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter

import co.evrato.fancompanion.R
import co.evrato.fancompanion.model.friends.FriendshipStatus

import kotlin.jvm.JvmStatic

/**
 * 0 is not a valid resource id, so setImageResource(0) leaves the ImageView with no drawable.
 */
const val NO_IMAGE = 0

object FriendsBindingAdapters {

    @JvmStatic
    @BindingAdapter("customFont")
    fun customFont(textView: TextView,
                   isBold: Boolean) {

        // With true the view gets gilroy_extrabold, and with false it gets gilroy_medium, loaded
        // through ResourcesCompat.
        textView.run { typeface = ResourcesCompat.getFont(context, if (isBold) R.font.gilroy_extrabold else R.font.gilroy_medium) }
    }

    @JvmStatic
    @BindingAdapter("setInviteVisibility")
    fun setInviteVisibility(view: Group,
                            status: FriendshipStatus) {

        // Hiding the Group hides every view it references; INVITE is the only status that shows
        // them.
        view.visibility = if (status == FriendshipStatus.INVITE) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingAdapter("visibility")
    fun setVisibility(view: View,
                      value: Boolean) {

        // GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
        view.visibility = if (value) { View.VISIBLE } else { View.GONE }
    }

    @JvmStatic
    @BindingAdapter("statusImageResource")
    fun statusImageResource(view: ImageView,
                            status: FriendshipStatus) {

        // This when is an expression over the enum, so a new FriendshipStatus value will not
        // compile until it is mapped here.
        val resId = when (status) {
            FriendshipStatus.FRIEND,
            FriendshipStatus.ACCEPT -> R.drawable.ic_ok
            FriendshipStatus.REFUSE,
            FriendshipStatus.PENDING -> R.drawable.ic_pending
            // These two statuses get no icon and are also hidden by statusVisibility.
            FriendshipStatus.INVITE,
            FriendshipStatus.BLOCK -> NO_IMAGE
        }

        view.setImageResource(resId)
    }

    @JvmStatic
    @BindingAdapter("statusVisibility")
    fun statusVisibility(view: View,
                         status: FriendshipStatus) {

        // ACCEPT, REFUSE, FRIEND and PENDING are visible, which matches the statuses that have an
        // icon above.
        val isVisibility = when (status) {
            FriendshipStatus.ACCEPT,
            FriendshipStatus.REFUSE,
            FriendshipStatus.FRIEND,
            FriendshipStatus.PENDING -> View.VISIBLE
            FriendshipStatus.INVITE,
            FriendshipStatus.BLOCK -> View.GONE
        }

        view.visibility = isVisibility
    }
}
