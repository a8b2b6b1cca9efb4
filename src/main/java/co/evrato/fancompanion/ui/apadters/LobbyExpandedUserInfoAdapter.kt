/*
 * Shows lobby user entries in a RecyclerView through data binding, keeping its own list and
 * reporting taps on a row's clickable area to the optional click callback. setData replaces the
 * whole list and refreshes all rows. onCreateViewHolder sets the text shadow and the click
 * handling once per holder, and LobbyHolder binds each item.
 */
package co.evrato.fancompanion.ui.apadters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import co.evrato.fancompanion.R
import co.evrato.fancompanion.lvis.lobby.LobbyDataModel

class LobbyExpandedUserInfoAdapter : RecyclerView.Adapter<LobbyHolder>() {

    val items: MutableList<LobbyDataModel> =  ArrayList()
    var click: ((LobbyDataModel)->Unit)? = null

    /**
     * Each position reports its own view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setData(data : List<LobbyDataModel>){
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: LobbyHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LobbyHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.item_lobby_info_user, parent, false)
        val holder = LobbyHolder(binding)

        val clicker = binding.root.findViewById<View>(R.id.v_clickable)
        val tv = binding.root.findViewById<TextView>(R.id.tv_user_balance)
        tv.setShadowLayer(2f, 0f, 10f, Color.BLACK)
        clicker.setOnClickListener {
            // The position is read at tap time so that it matches the current list; taps on rows
            // at NO_POSITION are ignored.
            if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                click?.invoke(items[holder.adapterPosition])
            }
        }

        return holder
    }
}
