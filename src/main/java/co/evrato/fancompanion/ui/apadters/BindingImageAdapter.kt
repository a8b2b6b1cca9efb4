/*
 * Data binding adapter for the imageUrl attribute: a non-empty URL goes through UrlTools.fixUrl
 * and is loaded by Picasso, while a null or empty URL leaves the image untouched.
 */
package co.evrato.fancompanion.ui.apadters

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import co.evrato.fancompanion.common.tools.UrlTools
import com.squareup.picasso.Picasso

object BindingImageAdapter {
    @JvmStatic
    @BindingAdapter("imageUrl")
    fun loadImageUrl(view: ImageView, url: String?) {
        if (url != null)
            if (url.isNotEmpty())
                Picasso.get().load(UrlTools.fixUrl(url)).into(view)
    }
}
