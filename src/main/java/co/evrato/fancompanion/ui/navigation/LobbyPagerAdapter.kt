/*
 * Pager adapter whose pages are views supplied in advance through addView, attached to the pager
 * when first instantiated.
 */
package co.evrato.fancompanion.ui.navigation

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * Pager adapter over a list of lobby views
 */
class LobbyPagerAdapter : PagerAdapter() {

    val views: MutableList<View> = mutableListOf()

    fun addView(v: View) {
        views.add(v)
    }

    override fun getCount(): Int = views.size

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {}

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        // Position indexes views in insertion order, so the first added view is page 0.
        val v = views[position]
        collection.addView(v)
        return v
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The instantiated object is the page view itself, so a page matches only its own view.
        return view == `object`
    }
}
