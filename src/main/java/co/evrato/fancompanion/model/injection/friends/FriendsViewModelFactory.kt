/*
 * Builds the friends screen ViewModel from a repository and event delegate handed in by
 * FriendsModule.
 */
package co.evrato.fancompanion.model.injection.friends

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.evrato.fancompanion.data.friends.FriendsRepository
import co.evrato.fancompanion.viewmodels.friends.FriendsEventsDelegate
import co.evrato.fancompanion.viewmodels.friends.FriendsViewModel

class FriendsViewModelFactory(private val repository: FriendsRepository, private val friendsEventsDelegate: FriendsEventsDelegate): ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not consulted: each call returns a new FriendsViewModel over the same
        // repository and delegate, cast unchecked to T.
        return FriendsViewModel(repository, friendsEventsDelegate) as T
    }
}
