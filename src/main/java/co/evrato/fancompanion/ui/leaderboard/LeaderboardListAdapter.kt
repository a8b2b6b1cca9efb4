/*
 * RecyclerView adapter that shows leaderboard profiles from the current value of a LiveData list.
 * It only reads that value and never observes it, so the list must be re-notified from outside
 * whenever the data changes. Rows use a data-binding layout. Binding sets the profile, loads the
 * avatar with Picasso and formats the rank label.
 */
package co.evrato.fancompanion.ui.leaderboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import co.evrato.fancompanion.R
import co.evrato.fancompanion.databinding.ItemLeaderboardBinding
import co.evrato.fancompanion.model.leaderboard.LeaderboardProfileDto
import com.squareup.picasso.Picasso

class LeaderboardListAdapter(var items: LiveData<ArrayList<LeaderboardProfileDto>>?) :
    RecyclerView.Adapter<LeaderboardListAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemLeaderboardBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * A null LiveData and a null current value both count as an empty list.
     */
    override fun getItemCount(): Int = if (items != null) {
        if (items!!.value == null) {
            0
        } else {
            items!!.value!!.size
        }
    } else {
        0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The item is null when the LiveData or its value is null, and then only the avatar is
        // cleared.
        val item= items?.value?.get(holder.adapterPosition)
        with(holder.binding) {
            profile = item
            // A recycled row may still have an earlier avatar request pending. Cancelling it and
            // clearing the image stops another profile's picture from appearing here.
            Picasso.get().cancelRequest(avatarImage)
            avatarImage.setImageResource(0)
            profile?.let {
                if(it.avatar.isNotEmpty())
                    Picasso.get().load(it.avatar).into(avatarImage)
                // A positive rank is formatted with the template, so rank 3 fills the template
                // with 3. Zero or a negative rank shows the empty-rank text.
                rankLabel.text = if(it.rank>0) rankLabel.context.getString(R.string.leaderboard_rank_template, it.rank)
                else rankLabel.context.getString(R.string.leaderboard_rank_empty)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder
            = ViewHolder(
                DataBindingUtil.inflate<ItemLeaderboardBinding>(
                LayoutInflater.from(parent.context), R.layout.item_leaderboard, parent, false)
                )
}
