/*
 * Declares the friends screen's observable state as mutable live data, so implementers expose
 * holders that callers can both observe and write.
 */
package co.evrato.fancompanion.viewmodels.friends

import androidx.lifecycle.MutableLiveData

interface FriendsEventsDelegate {

    val isLoading: MutableLiveData<Boolean>
    val isFriendsAvailable: MutableLiveData<Boolean>
    val isSearchingUser: MutableLiveData<Boolean>
    val isErrorSearchingUser: MutableLiveData<Boolean>
    val showAddUserDialog: MutableLiveData<Boolean>
    val showRemoveUserDialog: MutableLiveData<Boolean>
    val errorTextSearch: MutableLiveData<String>
}
