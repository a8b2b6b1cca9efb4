/*
 * Shows a fixed list of social menu icons loaded by Picasso and reports a tapped item to the
 * onItemClick callback. The click listener is attached once per created view. It finds its item
 * through the position that onBindViewHolder stores in the view's tag, so a tap resolves to
 * whichever item that view was last bound to.
 */
package co.evrato.fancompanion.ui.apadters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import co.evrato.fancompanion.R
import co.evrato.fancompanion.common.tools.UrlTools
import co.evrato.fancompanion.lvis.AppSettings
import com.squareup.picasso.Picasso

class SocialIconsAdapter(
    val items: List<AppSettings.SocialMenuItem>,
    private val onItemClick:(AppSettings.SocialMenuItem)-> Unit
) : RecyclerView.Adapter<SocialIconsAdapter.ViewHolder>() {

    fun getItem(pos:Int): AppSettings.SocialMenuItem {
        return items[pos]
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        if (items.isNotEmpty()) {
            val item = items[position]
            // Rebinding overwrites the tag, which keeps a recycled view's clicks pointed at its
            // current item.
            viewHolder.itemView.tag = position
            Picasso.get().load(UrlTools.fixUrl(item?.image)).into(viewHolder.icon)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {

        val dailyBonusView: View = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_soical_icon, viewGroup, false)

        dailyBonusView.setOnClickListener{
            onItemClick.invoke(getItem(it.tag as Int))
        }

        return ViewHolder(dailyBonusView)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var icon: ImageView = view.findViewById(R.id.icon_social)
    }
}
