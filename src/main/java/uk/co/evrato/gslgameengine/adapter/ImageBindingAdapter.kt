/*
 * Lets layouts set an imageUrl attribute on an ImageView, which Glide then loads into it.
 */
package uk.co.evrato.gslgameengine.adapter

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide

object ImageBindingAdapter {

    @JvmStatic
    @BindingAdapter("imageUrl")
    fun setImageUrl(view: ImageView, url: String?) {
        // A null URL skips loading and leaves the view unchanged.
        if (url != null) {
            Glide.with(view.context).load(url).into(view)
        }
    }

}
