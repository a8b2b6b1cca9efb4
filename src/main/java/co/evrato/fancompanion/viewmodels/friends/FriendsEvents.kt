/*
 * Holds the friends screen's observable state as seven MutableLiveData holders and exposes each
 * one through FriendsEventsDelegate. Every overriding getter returns the same private instance, so
 * code that sets a value and code that observes it share one holder. Each holder starts with no
 * value, so observers read null until something is set.
 */
package co.evrato.fancompanion.viewmodels.friends

import androidx.lifecycle.MutableLiveData

class FriendsEvents : FriendsEventsDelegate {

    private val loading: MutableLiveData<Boolean> = MutableLiveData()
    private val friendsAvailable: MutableLiveData<Boolean> = MutableLiveData()
    private val searchingUser: MutableLiveData<Boolean> = MutableLiveData()
    private val errorSearchingUser: MutableLiveData<Boolean> = MutableLiveData()
    private val addUserDialogVisible: MutableLiveData<Boolean> = MutableLiveData()
    private val removeUserDialogVisible: MutableLiveData<Boolean> = MutableLiveData()
    private val searchErrorText: MutableLiveData<String> = MutableLiveData()

    override val isLoading: MutableLiveData<Boolean>
        get() = loading
    override val isFriendsAvailable: MutableLiveData<Boolean>
        get() = friendsAvailable

    override val isSearchingUser: MutableLiveData<Boolean>
        get() = searchingUser

    override val isErrorSearchingUser: MutableLiveData<Boolean>
        get() = errorSearchingUser

    override val showAddUserDialog: MutableLiveData<Boolean>
        get() = addUserDialogVisible

    override val showRemoveUserDialog: MutableLiveData<Boolean>
        get() = removeUserDialogVisible

    /**
     * The only holder of text rather than a flag; it carries the search error message.
     */
    override val errorTextSearch: MutableLiveData<String>
        get() = searchErrorText
}
