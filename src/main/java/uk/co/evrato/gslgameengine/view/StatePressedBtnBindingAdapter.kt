/*
 * Lets data-binding layouts set a view's selected state through the is_selected attribute.
 */
package uk.co.evrato.gslgameengine.view

import android.view.View

import androidx.databinding.BindingAdapter

object StatePressedBtnBindingAdapter {

    @JvmStatic
    @BindingAdapter("is_selected")
    fun setSelected(view: View, selected: Boolean) {
        view.isSelected = selected
    }
}
