/*
 * Backs a friends screen: it loads the current user's friend list when constructed, searches for
 * another user, sends invites and changes or drops existing friendships, all through repository
 * calls that report back in callbacks. Successful callbacks edit the private `friends` list in
 * place, re-sort it by name when needed, post it to friendsMutableLiveData and then pick a screen
 * state. Each state method posts a set of flags to the shared events delegate and to
 * isEmptySearch. removeFriend needs confirmedRemoveFriend set first, and addFriend needs a result
 * from a successful search in searchedUser.
 */
package co.evrato.fancompanion.viewmodels.friends

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.evrato.fancompanion.data.friends.FriendsRepository
import co.evrato.fancompanion.model.friends.FriendDto
import co.evrato.fancompanion.model.friends.FriendshipStatus
import co.evrato.fancompanion.model.friends.Profile
import javax.inject.Inject

/**
 * The events delegate holds the screen's flag LiveData, and the getters at the end of the class
 * expose them to the view as read-only LiveData.
 */
class FriendsViewModel @Inject constructor(
    private val repository: FriendsRepository,
    private val eventsDelegate: FriendsEventsDelegate
): ViewModel() {
    /**
     * Read once at construction; every repository call in this class passes it as the acting user.
     */
    private val userPublicId = repository.getUserPublicId()

    /**
     * Must be set before showRemoveFriendState and removeFriend; while null, removeFriend does
     * nothing and removeMessageText fills in an empty name.
     */
    var confirmedRemoveFriend: FriendDto? = null
    /**
     * Within this class it is only written by showFriendsState, which clears it.
     */
    var searchText: String? = null
    /**
     * Null until a load or an invite succeeds; the same instance is mutated, sorted and posted, so
     * observers receive this list object itself.
     */
    private var friends: ArrayList<FriendDto>? = null

    var friendsMutableLiveData: MutableLiveData<ArrayList<FriendDto>>? = MutableLiveData()
        private set
    var searchedUser: MutableLiveData<Profile>? = MutableLiveData()
        private set
    /**
     * Posted true by the friends and no-friends states and false by the loading, search and
     * remove-dialog states.
     */
    val isEmptySearch = MutableLiveData<Boolean>()

    // REGION - Texts
    private val errorSearchText = repository.getString("friends_text_error_search")
    private val yesButtonText = repository.getString("friends_text_yes_button")
    private val addMessageTemplate = repository.getString("friends_text_add")
    private val removeMessageTemplate = repository.getString("friends_text_remove")
    private val friendText = repository.getString("friends_text_friend")
    private val refuseText = repository.getString("friends_text_refuse")
    private val addedText = repository.getString("friends_text_added")
    private val inviteText = repository.getString("friends_text_invite")
    private val pendingText = repository.getString("friends_text_pending")
    private val addButtonText = repository.getString("common_button_add")

    init {
        // The loading state is posted before the request so the view shows loading until the
        // callback picks the next state.
        showLoadingState()
        loadFriends()
    }

    // REGION - Loading list of friends and search
    private fun loadFriends() {
        // On success, each entry gets a details label for its status before the list is stored,
        // sorted and posted.
        repository.getFriendsList(userPublicId) { response ->
            if (response.isSuccess) {
                response.getOrNull()?.let { friendsList ->
                    friendsList.forEach { friend ->
                        friend.details = textForStatus(friend.status)
                    }
                    friends = friendsList as ArrayList<FriendDto>
                    sortFriends()
                    friendsMutableLiveData?.postValue(friends)
                    // An empty list that arrived successfully still ends in the no-friends state,
                    // because defineFriendsState checks for emptiness.
                    defineFriendsState()
                } ?: run {
                    // A success that carries no list is handled like a failure.
                    showNoFriendsState()
                }
            } else if (response.isFailure) {
                showNoFriendsState()
            }
        }
    }

    /**
     * The parameter shadows the searchText property, which this method leaves unchanged.
     */
    fun searchFriend(searchText: String) {
        repository.searchFriend(userPublicId, searchText) { response ->
            if (response.isSuccess) {
                response.getOrNull()?.let {
                    // Showing the search results also opens the add dialog, which reads this value
                    // for addMessageText and addFriend.
                    searchedUser?.postValue(it)
                    showSearchResults()
                } ?: run {
                    showSearchError()
                }
            } else if (response.isFailure) {
                showSearchError()
            }
        }
    }

    /**
     * Sorts in place, so the posted list object is reordered as well.
     */
    private fun sortFriends() {
        friends?.sortWith(NameComparator)
    }

    /**
     * REFUSE and BLOCK map to the same text. The when is an expression over the enum, so a new
     * status will not compile until it gets a case here.
     */
    private fun textForStatus(friendStatus: FriendshipStatus): String =
        when (friendStatus) {
            FriendshipStatus.REFUSE -> refuseText
            FriendshipStatus.PENDING -> pendingText
            FriendshipStatus.ACCEPT -> addedText
            FriendshipStatus.FRIEND -> friendText
            FriendshipStatus.INVITE -> inviteText
            FriendshipStatus.BLOCK -> refuseText
        }

    // REGION - States
    private fun showLoadingState() {
        eventsDelegate.isLoading.postValue(true)
        eventsDelegate.isFriendsAvailable.postValue(false)
        eventsDelegate.isSearchingUser.postValue(false)
        eventsDelegate.isErrorSearchingUser.postValue(false)
        eventsDelegate.showAddUserDialog.postValue(false)
        eventsDelegate.showRemoveUserDialog.postValue(false)
        eventsDelegate.errorTextSearch.postValue("")
        isEmptySearch.postValue(false)
    }

    /**
     * Unlike the no-friends state, this also clears the search result and searchText, so an invite
     * or cancel ends the search.
     */
    private fun showFriendsState() {
        eventsDelegate.isLoading.postValue(false)
        eventsDelegate.isFriendsAvailable.postValue(true)
        eventsDelegate.isSearchingUser.postValue(false)
        eventsDelegate.isErrorSearchingUser.postValue(false)
        eventsDelegate.showAddUserDialog.postValue(false)
        eventsDelegate.showRemoveUserDialog.postValue(false)
        searchedUser?.postValue(null)
        searchText = null
        eventsDelegate.errorTextSearch.postValue("")
        isEmptySearch.postValue(true)
    }

    /**
     * Keeps searchedUser and searchText as they are; only the list flag differs from the friends
     * state.
     */
    private fun showNoFriendsState() {
        eventsDelegate.isLoading.postValue(false)
        eventsDelegate.isFriendsAvailable.postValue(false)
        eventsDelegate.isSearchingUser.postValue(false)
        eventsDelegate.isErrorSearchingUser.postValue(false)
        eventsDelegate.showAddUserDialog.postValue(false)
        eventsDelegate.showRemoveUserDialog.postValue(false)
        eventsDelegate.errorTextSearch.postValue("")
        isEmptySearch.postValue(true)
    }

    /**
     * Touches only the search flags and leaves the loading, list and dialog flags as they were.
     */
    fun showNoSearchState() {
        eventsDelegate.isSearchingUser.postValue(false)
        eventsDelegate.isErrorSearchingUser.postValue(false)
        eventsDelegate.errorTextSearch.postValue("")
    }

    /**
     * isFriendsAvailable follows the current list, so the list can stay visible while the search
     * UI is open.
     */
    fun showSearchState() {
        eventsDelegate.isLoading.postValue(false)
        eventsDelegate.isFriendsAvailable.postValue(friends?.isNotEmpty())
        eventsDelegate.isSearchingUser.postValue(true)
        eventsDelegate.isErrorSearchingUser.postValue(false)
        eventsDelegate.showAddUserDialog.postValue(false)
        eventsDelegate.showRemoveUserDialog.postValue(false)
        eventsDelegate.errorTextSearch.postValue("")
        isEmptySearch.postValue(false)
    }

    private fun showSearchResults() {
        eventsDelegate.isLoading.postValue(false)
        eventsDelegate.isFriendsAvailable.postValue(friends?.isNotEmpty())
        eventsDelegate.isSearchingUser.postValue(true)
        eventsDelegate.isErrorSearchingUser.postValue(false)
        // The add dialog opens only here, after a search returns a user.
        eventsDelegate.showAddUserDialog.postValue(true)
        eventsDelegate.showRemoveUserDialog.postValue(false)
        eventsDelegate.errorTextSearch.postValue("")
        isEmptySearch.postValue(false)
    }

    /**
     * Also used when invite or friendship updates fail, so errorSearchText is shown for those
     * failures too.
     */
    private fun showSearchError() {
        eventsDelegate.isLoading.postValue(false)
        eventsDelegate.isFriendsAvailable.postValue(friends?.isNotEmpty())
        eventsDelegate.isSearchingUser.postValue(true)
        eventsDelegate.isErrorSearchingUser.postValue(true)
        eventsDelegate.showAddUserDialog.postValue(false)
        eventsDelegate.showRemoveUserDialog.postValue(false)
        eventsDelegate.errorTextSearch.postValue(errorSearchText)
        isEmptySearch.postValue(false)
    }

    /**
     * Opens the remove dialog; confirmedRemoveFriend should already be set so the dialog text has
     * a name.
     */
    fun showRemoveFriendState() {
        eventsDelegate.isLoading.postValue(false)
        eventsDelegate.isFriendsAvailable.postValue(friends?.isNotEmpty())
        eventsDelegate.isSearchingUser.postValue(false)
        eventsDelegate.isErrorSearchingUser.postValue(false)
        eventsDelegate.showAddUserDialog.postValue(false)
        eventsDelegate.showRemoveUserDialog.postValue(true)
        eventsDelegate.errorTextSearch.postValue("")
        isEmptySearch.postValue(false)
    }

    // REGION - Friend Actions
    fun addFriend() {
        // Does nothing until a search has posted a user.
        searchedUser?.value?.let { addedFriend ->
            inviteFriend(addedFriend.public_id)
        }
    }

    fun removeFriend() {
        // Removal is sent as a REFUSE update, and on success updateFriendship drops the entry from
        // the list.
        confirmedRemoveFriend?.let { friend ->
            updateFriendship(friend.publicId, FriendshipStatus.REFUSE)
        }
    }

    /**
     * On success the returned entry is labeled, added and sorted, then showFriendsState closes the
     * add dialog and clears the search.
     */
    fun inviteFriend(publicId: String) {
        repository.inviteFriend(userPublicId, publicId) { response ->
            if (response.isSuccess) {
                response.getOrNull()?.let { addedFriend ->
                    addedFriend.details = textForStatus(addedFriend.status)
                    // When `friends` is still null, because loading has not finished or returned
                    // no list, a new list is started to hold the invited friend.
                    (friends ?: ArrayList<FriendDto>().also { friends = it }).add(addedFriend)
                    sortFriends()
                    friendsMutableLiveData?.postValue(friends)
                    showFriendsState()
                } ?: run {
                    showSearchError()
                }
            } else if (response.isFailure) {
                showSearchError()
            }
        }
    }

    /**
     * On success the entry is looked up by publicId: REFUSE and BLOCK remove it, and other
     * statuses set the new status and relabel it in place. If no entry matches, the list is posted
     * unchanged.
     */
    fun updateFriendship(friendPublicId: String, status: FriendshipStatus) {
        repository.updateFriendship(userPublicId, friendPublicId, status) { response ->
            if (response.isSuccess) {
                response.getOrNull()?.let {
                    friends?.find { it.publicId == friendPublicId }?.apply {
                        if (status == FriendshipStatus.REFUSE || status == FriendshipStatus.BLOCK) {
                            friends?.remove(this)
                        } else {
                            this.status = status
                            details = textForStatus(this.status)
                        }
                    }
                    // Only these statuses trigger a re-sort; after ACCEPT, FRIEND or INVITE the
                    // list is posted in its current order.
                    if (status == FriendshipStatus.PENDING ||
                        status == FriendshipStatus.REFUSE ||
                        status == FriendshipStatus.BLOCK) {
                        sortFriends()
                    }
                    friendsMutableLiveData?.postValue(friends)
                    // Removing the last friend here leads to the no-friends state.
                    defineFriendsState()
                } ?: run {
                    showSearchError()
                }
            } else if (response.isFailure) {
                showSearchError()
            }
        }
    }

    // REGION - User Actions
    fun cancelDialog() {
        // Closing either dialog returns to the list or the empty state. Through showFriendsState
        // it also drops the search result.
        defineFriendsState()
    }

    /**
     * A null list and an empty list both lead to the no-friends state.
     */
    fun defineFriendsState() {
        if (!friends.isNullOrEmpty()) {
            showFriendsState()
        } else {
            showNoFriendsState()
        }
    }

    private object NameComparator : Comparator<FriendDto> {
        /**
         * Plain String.compareTo is case-sensitive, so "Zoe" sorts before "adam" because uppercase
         * letters come first.
         */
        override fun compare(o1: FriendDto, o2: FriendDto): Int = o1.name.compareTo(o2.name)
    }

    // REGION - Events and texts
    val isFriendsAvailable: LiveData<Boolean> get() = eventsDelegate.isFriendsAvailable
    val isSearchingUser: LiveData<Boolean> get() = eventsDelegate.isSearchingUser
    val isErrorSearchingUser: LiveData<Boolean> get() = eventsDelegate.isErrorSearchingUser
    val isRemoveUserDialogShown: LiveData<Boolean> get() = eventsDelegate.showRemoveUserDialog
    val isAddUserDialogShown: LiveData<Boolean> get() = eventsDelegate.showAddUserDialog
    val errorTextSearch: LiveData<String> get() = eventsDelegate.errorTextSearch
    val isLoading: LiveData<Boolean> get() = eventsDelegate.isLoading

    /**
     * Unlike the text fields above, these are fetched from the repository on every access.
     */
    val titleFriends: String get() = repository.getString("friends_text_title")
    val descriptionTextFriends: String get() = repository.getString("friends_text_description")
    val descriptionTextNoFriends: String get() = repository.getString("friends_text_description_no_friends")
    val hintTextSearch: String get() = repository.getString("friends_text_hint_search")

    val removeText: String get() = repository.getString("common_button_remove")
    val addTextLowercase: String get() = addButtonText.toLowerCase()
    private val removeTextLowercase: String get() = removeText.toLowerCase()
    val cancelText: String get() = repository.getString("common_button_cancel")
    val acceptText: String get() = repository.getString("common_button_accept")
    val declineText: String get() = repository.getString("common_button_decline")

    /**
     * Fills every "{confirmation}" in the yes-button template; for a template "Yes,
     * {confirmation}" and an add text "Add", the result is "Yes, add".
     */
    val yesAddText: String get() = yesButtonText.replace("{confirmation}", addTextLowercase)
    val yesRemoveText: String get() = yesButtonText.replace("{confirmation}", removeTextLowercase)

    val removeMessageText: String get() {
        val name = confirmedRemoveFriend?.name ?: ""
        // Replaces every exact "{name}" match; with no confirmed friend, the placeholder becomes
        // an empty string.
        return removeMessageTemplate.replace("{name}", name, false)
    }
    val addMessageText: String get() {
        // Reads the value LiveData currently holds, so it reflects a posted search result only
        // after that post has been delivered.
        val name = searchedUser?.value?.name ?: ""
        return addMessageTemplate.replace("{name}", name, false)
    }

    companion object
}
