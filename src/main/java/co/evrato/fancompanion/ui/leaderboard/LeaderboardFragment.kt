/*
 * Shows a leaderboard screen: it inflates a data-bound layout, connects a RecyclerView to the view
 * model's list LiveData, and fills in the current user's rank, name, score and avatar. The time,
 * users and category filters come from the fragment arguments at start, then from a switch and two
 * choice dialogs, and every change goes through loadLeaderboard, which asks the view model to
 * fetch. The component is requested in onAttach and cleared in onDestroyView, and the view model
 * is created in onCreateView before onViewCreated uses it. The toolbar handler pops the back stack
 * or passes the back press to the activity.
 */
package co.evrato.fancompanion.ui.leaderboard

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.CompoundButton
import android.widget.Switch
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.evrato.fancompanion.R
import co.evrato.fancompanion.databinding.FragmentLeaderboardBinding
import co.evrato.fancompanion.lvis.AppSettings
import co.evrato.fancompanion.model.leaderboard.LeaderboardCategory
import co.evrato.fancompanion.model.leaderboard.LeaderboardProfileDto
import co.evrato.fancompanion.model.leaderboard.LeaderboardTime
import co.evrato.fancompanion.model.leaderboard.LeaderboardUsers
import co.evrato.fancompanion.ui.BaseFragment
import co.evrato.fancompanion.ui.HomeActivity
import co.evrato.fancompanion.util.CustomAnimationListenerTransaction
import co.evrato.fancompanion.viewmodels.leaderboard.LeaderboardViewModel
import com.squareup.picasso.Picasso
import javax.inject.Inject
import javax.inject.Named
import kotlin.jvm.JvmStatic

class LeaderboardFragment : BaseFragment(), HomeActivity.LeaderboardsBackPressedListener {
    /**
     * Assigned in onCreateView and again in onResume; reading it before onCreateView throws an
     * uninitialized-property error.
     */
    lateinit var leaderboardViewModel: LeaderboardViewModel
    /**
     * Created in onViewCreated around the view model's list LiveData and refreshed with
     * notifyDataSetChanged when that LiveData changes.
     */
    lateinit var leaderboardAdapter: LeaderboardListAdapter

    /**
     * Filled by the component requested in onAttach; it must be set before onCreateView builds the
     * view model.
     */
    @Inject
    @field:Named("leaderboard_factory")
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Does nothing when the fragment is detached; the navigation colour changes only when the host
     * is a HomeActivity.
     */
    fun updateTitle() {
        activity?.apply {
            title = AppSettings.getString("text_leaderboard_header")
            if (this is HomeActivity) this.setNavigationDarkColor()
        }
    }

    /**
     * TextUtils.isEmpty treats null as empty, so with no currency nothing is fetched. Null filters
     * fall back to TOTAL, ALL and SCORE; for example (null, FRIENDS, null) requests TOTAL,
     * FRIENDS, SCORE.
     */
    fun loadLeaderboard(time: LeaderboardTime?, users: LeaderboardUsers?, category: LeaderboardCategory?) {
        if (TextUtils.isEmpty(lobbyHelper().getCurrency())) return
        leaderboardViewModel.getLeaderboard(time ?: LeaderboardTime.TOTAL, users ?: LeaderboardUsers.ALL, category ?: LeaderboardCategory.SCORE)
    }

    /**
     * A checked switch selects CREDIT and an unchecked one selects SCORE.
     */
    fun categoryFromFlag(pointsFlag: Boolean) = if (pointsFlag) LeaderboardCategory.CREDIT else LeaderboardCategory.SCORE

    /**
     * The component is requested before super.onAttach, because viewModelFactory must be populated
     * by the time onCreateView runs.
     */
    override fun onAttach(context: Context) {
        app().getLeaderboardComponent(this)
        super.onAttach(context)
    }

    /**
     * The title is set only on entry: after the enter animation ends, or at once when there is no
     * transition and no animation resource. Exit animations leave the title alone.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        var animation = super.onCreateAnimation(transit, enter, nextAnim)
        // When the base class supplies no animation, the nextAnim resource is loaded instead.
        if (animation == null && nextAnim != 0) {
            animation = AnimationUtils.loadAnimation(activity, nextAnim)
        }

        if (animation != null && enter) {
            animation.setAnimationListener(object : CustomAnimationListenerTransaction() {
                override fun onAnimationEnd(animation: Animation) {
                    updateTitle()
                }
            })
        } else if (transit == FragmentTransaction.TRANSIT_NONE && enter && nextAnim == 0) {
            updateTitle()
        }

        return animation
    }

    //region Lifecycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The provider is scoped to this fragment, so repeated calls return the same view model
        // instance.
        leaderboardViewModel = ViewModelProvider(this, viewModelFactory).get(
            LeaderboardViewModel::class.java
        )
        val binding = FragmentLeaderboardBinding.inflate(inflater, container, false)
        binding.viewModel = leaderboardViewModel
        // Lets LiveData bound in the layout update while the view's lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner
        setupToolbar(binding)
        // Applies the bindings at once so the root is fully bound before it is returned.
        binding.executePendingBindings()
        return binding.root
    }

    override fun onDestroyView() {
        // Releases the component obtained in onAttach when the view is torn down.
        app().clearLeaderboardComponent()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        if (activity != null) {
            // Here the title comes from the view model, whereas updateTitle reads it from
            // AppSettings.
            activity!!.title = leaderboardViewModel.getLeaderboardTitle()
            (activity as? HomeActivity)?.setNavigationDarkColor()
        }
        // Returns the same fragment-scoped instance that onCreateView already stored.
        leaderboardViewModel = ViewModelProvider(this, viewModelFactory).get(
            LeaderboardViewModel::class.java
        )
        // The screen is tracked on every resume, not just the first.
        trackingService().trackLeaderboardScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var leaderboardListView = requireView().findViewById<RecyclerView>(R.id.leaderboard_list)
        leaderboardListView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // The adapter is given the LiveData itself, so the observer below only has to signal a
        // change.
        leaderboardAdapter = LeaderboardListAdapter(leaderboardViewModel.getLeaderboardList())
        leaderboardListView.adapter = leaderboardAdapter

        leaderboardViewModel.getLeaderboardList().observe(viewLifecycleOwner, object : Observer<ArrayList<LeaderboardProfileDto>?> {
            override fun onChanged(leaderboardItems: ArrayList<LeaderboardProfileDto>?) {
                // Every emission, including null, triggers a full refresh; the payload is not
                // used.
                leaderboardAdapter.notifyDataSetChanged()
            }
        })

        leaderboardViewModel.getCurrentUser().observe(viewLifecycleOwner, object : Observer<LeaderboardProfileDto?> {
            override fun onChanged(user: LeaderboardProfileDto?) {
                // A null user leaves the labels as they were.
                showCurrentUser(user)
            }
        })

        val pointsSwitch: SwitchCompat? = requireView().findViewById(R.id.leaderboard_switch)
        pointsSwitch?.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: CompoundButton, pointsFlag: Boolean) {
                // Only the category changes; the current time and users are read back from the
                // view model.
                loadLeaderboard(leaderboardViewModel.time.value, leaderboardViewModel.getUsers().value, categoryFromFlag(pointsFlag))
            }
        })

        // Registers this fragment so that HomeActivity can call backPressed.
        if (activity is HomeActivity) {
            (activity as HomeActivity).setLeaderboardsBackPressedListener(this)
        }

        val timeButton: Button? = requireView().findViewById(R.id.time_button)
        timeButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val builder = AlertDialog.Builder(ContextThemeWrapper(activity, R.style.AlertDialogCustom))
                // The tapped index is used as an ordinal of LeaderboardTime.values(), so this item
                // order must match the enum's declaration order. Tapping the first item loads
                // values()[0].
                builder.setItems(arrayOf(leaderboardViewModel.weeklyText, leaderboardViewModel.allTimeText), object: DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface,which: Int) {
                        loadLeaderboard(LeaderboardTime.values()[which], leaderboardViewModel.getUsers().value, leaderboardViewModel.getCategory().value)
                    }
                })
                val alertDialog = builder.create()
                alertDialog.show()
            }
        })

        val usersButton: Button? = requireView().findViewById(R.id.users_button)
        usersButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val builder = AlertDialog.Builder(ContextThemeWrapper(activity, R.style.AlertDialogCustom))
                val friendsText: String = leaderboardViewModel.friendsText
                builder.setItems(arrayOf(friendsText, leaderboardViewModel.allUsersText), object: DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        // Same positional mapping: index 0, the friends entry, becomes
                        // LeaderboardUsers.values()[0].
                        val users = LeaderboardUsers.values()[which]
                        if (users == LeaderboardUsers.FRIENDS) {
                            // A tracking event is sent only for the friends filter.
                            trackingService().trackCustomEvent("action_leaderboard_friends_filter", "Leaderboard Screen")
                        }
                        loadLeaderboard(leaderboardViewModel.time.value, users, leaderboardViewModel.getCategory().value)
                    }
                })
                val alertDialog = builder.create()
                alertDialog.show()
            }
        })

        // newInstance stores ordinals. getInt returns 0 for a missing key, so arguments without
        // these keys pick values()[0]; the TOTAL and ALL defaults apply only when there are no
        // arguments at all.
        val time = arguments?.getInt(timeArgKey)?.let { LeaderboardTime.values()[it] } ?: LeaderboardTime.TOTAL
        val users = arguments?.getInt(usersArgKey)?.let { LeaderboardUsers.values()[it] } ?: LeaderboardUsers.ALL
        // The initial category follows the switch state, falling back to unchecked when the switch
        // is absent.
        val pointsFlag = requireView().findViewById<SwitchCompat>(R.id.leaderboard_switch)?.isChecked ?: false
        loadLeaderboard(time, users, categoryFromFlag(pointsFlag))
    }
    //endregion

    fun showCurrentUser(user: LeaderboardProfileDto?) {
        if (user != null) {
            val rankLabel = requireView().findViewById<AppCompatTextView>(R.id.rank_label)
            // A rank of zero or below shows the empty-rank text instead of a number.
            rankLabel.text = rankText(activity, user.rank)

            val nameLabel = requireView().findViewById<AppCompatTextView>(R.id.name_label)
            nameLabel.text = user.name

            val winningsLabel = requireView().findViewById<AppCompatTextView>(R.id.winnings_label)
            winningsLabel.text = user.score

            // The avatar is loaded only when a URL is present; otherwise the image view keeps its
            // previous content.
            if (!TextUtils.isEmpty(user.avatar)) {
                var avatarImage = requireView().findViewById<AppCompatImageView>(R.id.avatar_image)
                Picasso.get().load(user.avatar).into(avatarImage)
            }
        }
    }

    //region Toolbar
    fun setupToolbar(binding: ViewDataBinding) {
        // The toolbar is optional, but when it exists its layout params are assumed to be
        // MarginLayoutParams.
        val toolbar: ViewGroup? = binding.root.findViewById(R.id.toolbar_main)
        if (toolbar != null) {
            // Level with the page's title, which HomeActivity puts below the status bar.
            (toolbar.layoutParams as ViewGroup.MarginLayoutParams).topMargin = globalHelper.getStatusBarHeight(resources)
            val localContext = toolbar.context
            // The theme is applied to the toolbar's own context.
            localContext?.setTheme(R.style.ToolbarBlackControlsTheme)
        }

        (activity as AppCompatActivity).run {
            // Installs the layout's toolbar as the support action bar with an up arrow and an
            // empty title.
            setSupportActionBar(binding.root.findViewById(R.id.toolbar_main))
            supportActionBar?.run {
                setDisplayHomeAsUpEnabled(true)
                title = ""
            }
        }

        binding.root.findViewById<Toolbar>(R.id.toolbar_main)?.setNavigationOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View) {
                // Only the three-argument newInstance sets this flag; otherwise it stays false.
                var toolbarRequired = false
                if (arguments != null) {
                    toolbarRequired = requireArguments().getBoolean(toolbarArgKey, false)
                }
                // With back-stack entries the fragment is popped, and HomeActivity may navigate to
                // the lobby when the flag is set; with none, the back press goes to the activity.
                if (requireFragmentManager().backStackEntryCount > 0) {
                    requireFragmentManager().popBackStack()
                    if (activity is HomeActivity && toolbarRequired) {
                        (activity as HomeActivity).maybeNavigateToLobby()
                    }
                } else {
                    (activity as ComponentActivity?)?.onBackPressed()
                }
                // Runs after either branch whenever the flag is set and the host is a
                // HomeActivity.
                if (activity is HomeActivity && toolbarRequired) {
                    (activity as HomeActivity).showToolbar()
                }
            }
        })
    }

    /**
     * Called by HomeActivity through the listener; it shows the activity toolbar whatever the
     * argument flag says.
     */
    override fun backPressed() {
        if (activity is HomeActivity) {
            (activity as HomeActivity).showToolbar()
        }
    }

    companion object {
        /**
         * JvmField exposes these keys as static fields to Java callers; they are var, so they can
         * be reassigned.
         */
        @JvmField
        var timeArgKey = "leaderboard_time"
        @JvmField
        var usersArgKey = "leaderboard_users"
        @JvmField
        var toolbarArgKey = "leaderboard_toolbar"

        //region Static

        fun rankText(context: Context?, rank: Int): String {
            // A rank of 5 fills the template with 5, while zero or a negative rank gives the
            // empty-rank string; a null context throws.
            return if (rank > 0) {
                context!!.getString(R.string.leaderboard_rank_template, rank)
            } else context!!.getString(R.string.leaderboard_rank_empty)
        }

        @JvmStatic
        fun newInstance(time: LeaderboardTime, users: LeaderboardUsers): LeaderboardFragment {
            val fragment = LeaderboardFragment()
            val args = Bundle()
            // Enums are stored as ordinals and read back with values()[ordinal] in onViewCreated.
            args.putInt(timeArgKey, time.ordinal)
            args.putInt(usersArgKey, users.ordinal)
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun newInstance(time: LeaderboardTime, users: LeaderboardUsers, isToolbarRequired: Boolean): LeaderboardFragment {
            val fragment = newInstance(time, users)
            // The two-argument factory always sets arguments, so this safe call always finds the
            // bundle.
            fragment.arguments?.putBoolean(toolbarArgKey, isToolbarRequired)
            return fragment
        }
        //endregion
    }
    //endregion
}
