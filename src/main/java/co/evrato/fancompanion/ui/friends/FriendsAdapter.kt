/*
 * Shows the friend list held in a MutableLiveData in a RecyclerView, with one ItemFriendBinding
 * per row. onCreateViewHolder inflates the binding. onBindViewHolder fills it from the FriendDto
 * at that position, loads the avatar with Picasso and wires the edit, accept and decline buttons.
 * Each button reports its position and an EditFriendState to the optional callback. Button titles
 * come from setTitles and are set on the binding only for rows whose status is INVITE.
 */
package co.evrato.fancompanion.ui.friends

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import co.evrato.fancompanion.R
import co.evrato.fancompanion.databinding.ItemFriendBinding
import co.evrato.fancompanion.model.friends.FriendDto
import co.evrato.fancompanion.model.friends.FriendshipStatus

import com.squareup.picasso.Picasso

/**
 * The list is read through friends.value on every count and bind, so it must be replaced or
 * changed together with a notify call to stay consistent.
 */
class FriendsAdapter(var friends: MutableLiveData<ArrayList<FriendDto>>?,
                     private val editCallback: EditFriendCallback?) : RecyclerView.Adapter<FriendsAdapter.ViewHolder>() {

    /**
     * These stay null until setTitles runs, so INVITE rows bound before that call get null button
     * titles.
     */
    var acceptTitle: String? = null
    var declineTitle: String? = null

    override fun getItemCount(): Int {
        // A null LiveData or a null list both give 0 rows, so onBindViewHolder is never asked for
        // a position in that case.
        return friends?.value?.size ?: 0
    }
    
    fun setTitles(accept: String,
                  decline: String) {
        this.acceptTitle = accept
        this.declineTitle = decline
    }

    override fun onBindViewHolder(holder: ViewHolder,
                                  position: Int) {
        // The position is within 0 until getItemCount, so get does not go out of range while the
        // list matches the count.
        val item: FriendDto? = friends?.value?.get(position)
        val binding = holder.binding

        binding.friend = item
        binding.friend?.let {
            // Only INVITE rows receive the titles; other statuses leave whatever the binding
            // already held.
            if (it.status == FriendshipStatus.INVITE) {
                binding.accept = acceptTitle
                binding.decline = declineTitle
            }
        }
        // The ic_lady placeholder is shown until the avatar URL loads into friendAvatar.
        Picasso.get().load(item?.avatarUrl).placeholder(R.drawable.ic_lady).into(binding.friendAvatar)

        // Each listener captures the position from this bind. A null callback makes all three
        // buttons do nothing.
        binding.friendEdit.setOnClickListener {
            editCallback?.onClick(position, EditFriendState.EDIT)
        }
        holder.binding.friendAccept.setOnClickListener {
            editCallback?.onClick(position, EditFriendState.ACCEPT)
        }
        holder.binding.friendDecline.setOnClickListener {
            editCallback?.onClick(position, EditFriendState.DECLINE)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): ViewHolder {
        val binding  = ItemFriendBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Holds the binding so bind code reaches row views through it instead of looking them up.
     */
    inner class ViewHolder(val binding: ItemFriendBinding) : RecyclerView.ViewHolder(binding.root)

}
