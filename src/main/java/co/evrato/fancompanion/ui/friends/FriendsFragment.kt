/*
 * Wires the friends screen's views to FriendsViewModel through data binding and observers.
 * onAttach injects the factory, onCreateView builds the view model, binding and adapter and hooks
 * up the search field and buttons, and onViewCreated observes the list and the two confirmation
 * flags. Typing only switches between the search and no-search states; a lookup is sent only on
 * the keyboard's search action or the add button. Item taps come back through onClick, which turns
 * a position into a friend and passes the chosen action to the view model.
 */
package co.evrato.fancompanion.ui.friends

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import co.evrato.fancompanion.R
import co.evrato.fancompanion.databinding.FragmentFriendsBinding
import co.evrato.fancompanion.model.friends.FriendDto
import co.evrato.fancompanion.model.friends.FriendshipStatus
import co.evrato.fancompanion.ui.BaseFragment
import co.evrato.fancompanion.ui.HomeActivity
import co.evrato.fancompanion.viewmodels.friends.FriendsViewModel
import com.squareup.picasso.Picasso
import javax.inject.Inject
import javax.inject.Named

/**
 * Friends screen: the list of friendships, a search to invite a user by name, accept or decline of
 * received invitations, removal after confirmation, and a link to the friends leaderboard. The
 * view model holds all state; this fragment only wires the views to its actions.
 */
class FriendsFragment : BaseFragment(), EditFriendCallback {

    @Inject
    @field:Named("friends_factory")
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: FriendsViewModel
    /**
     * Held only between onCreateView and onDestroyView, so the other methods reach views through
     * binding?.
     */
    private var binding: FragmentFriendsBinding? = null
    private var adapter: FriendsAdapter? = null

    companion object {
        @JvmStatic
        fun newInstance() = FriendsFragment()
    }

    /**
     * The friends component injects before super.onAttach, so the factory is ready for
     * onCreateView.
     */
    override fun onAttach(context: Context) {
        app().getFriendsComponent(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel = ViewModelProvider(this, viewModelFactory).get(FriendsViewModel::class.java)
        val binding = FragmentFriendsBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Ties the binding's LiveData to the view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        this.binding = binding

        // The adapter reads the view model's LiveData directly and reports item taps to onClick.
        adapter = FriendsAdapter(viewModel.friendsMutableLiveData, this).apply {
            setTitles(viewModel.acceptText, viewModel.declineText)
        }
        binding.friendsRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.friendsRecyclerView.adapter = adapter

        binding.friendsSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.searchText = s?.toString()
                // Each edit stores the text as typed; a blank field returns to the no-search
                // state.
                if (s.isNullOrBlank()) viewModel.showNoSearchState() else viewModel.showSearchState()
            }
        })
        binding.friendsSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Other actions return false so the keyboard's default handling still runs.
                if (actionId != EditorInfo.IME_ACTION_SEARCH) return false
                search()
                return true
            }
        })
        binding.friendsAdd.setOnClickListener { search() }
        // Does nothing unless the host is HomeActivity.
        binding.friendsLeaderboard.setOnClickListener { (activity as? HomeActivity)?.showFriendsLeaderboard() }

        // Applies the bound values at once so the returned view is already filled.
        binding.executePendingBindings()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.title = viewModel.titleFriends
        (activity as? HomeActivity)?.setNavigationLightColor()
        // Any list change redraws every row.
        viewModel.friendsMutableLiveData?.observe(viewLifecycleOwner, Observer { adapter?.notifyDataSetChanged() })
        // The check shown == true also skips a null value, so only a raised flag fills the
        // confirmation view.
        viewModel.isAddUserDialogShown.observe(viewLifecycleOwner, Observer { shown ->
            if (shown == true) showConfirmation(viewModel.addMessageText, viewModel.searchedUser?.value?.avatar)
        })
        viewModel.isRemoveUserDialogShown.observe(viewLifecycleOwner, Observer { shown ->
            if (shown == true) showConfirmation(viewModel.removeMessageText, viewModel.confirmedRemoveFriend?.avatarUrl)
        })
    }

    override fun onDestroyView() {
        (activity as? HomeActivity)?.showToolbar()
        // Dropping the binding lets the destroyed views be freed; search and showConfirmation then
        // do nothing.
        binding = null
        super.onDestroyView()
    }

    private fun search() {
        // Trimmed before use: "  ana " is sent as "ana", and an entry of only spaces sends
        // nothing.
        val name = binding?.friendsSearch?.text?.toString()?.trim()
        if (!name.isNullOrEmpty()) {
            viewModel.searchText = name
            viewModel.searchFriend(name)
        }
    }

    private fun showConfirmation(title: String, avatarUrl: String?) {
        val confirmation = binding?.confirmationView ?: return
        confirmation.confirmationTitle.text = title
        // With no avatar the default image is shown; with a URL it serves as the placeholder until
        // Picasso loads the picture.
        if (avatarUrl.isNullOrEmpty()) {
            confirmation.confirmationAvatar.setImageResource(R.drawable.ic_lady)
        } else {
            Picasso.get().load(avatarUrl).placeholder(R.drawable.ic_lady).into(confirmation.confirmationAvatar)
        }
    }

    /**
     * Edit asks to confirm the removal first; accept and decline answer an invitation at once.
     */
    override fun onClick(position: Int, state: EditFriendState) {
        // A null list or a position no longer in it ends the tap without action.
        val friend: FriendDto = viewModel.friendsMutableLiveData?.value?.getOrNull(position) ?: return
        when (state) {
            EditFriendState.EDIT -> {
                viewModel.confirmedRemoveFriend = friend
                viewModel.showRemoveFriendState()
            }
            // Accept and decline send the friend's publicId with FRIEND or REFUSE, and no
            // confirmation is shown.
            EditFriendState.ACCEPT -> viewModel.updateFriendship(friend.publicId, FriendshipStatus.FRIEND)
            EditFriendState.DECLINE -> viewModel.updateFriendship(friend.publicId, FriendshipStatus.REFUSE)
        }
    }
}
