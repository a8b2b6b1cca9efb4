package uk.co.evrato.gslgameengine.view

import android.view.View
import androidx.databinding.BindingAdapter

/**
 * Binding adapters of the engine's layouts.
 */
object ViewBindingAdapter {

    /**
     * layoutMaxHeight: the row height of an answer or poll option (btn_height, or long_btn_height
     * when long answers are on).
     */
    @JvmStatic
    @BindingAdapter("layoutMaxHeight")
    fun setLayoutMaxHeight(view: View, height: Float) {
        val params = view.layoutParams
        if (params == null) {
            view.minimumHeight = height.toInt()
            return
        }
        params.height = height.toInt()
        view.layoutParams = params
    }
}
