/*
 * Supplies the friends screen's ViewModel factory and repository, both scoped to FriendsPageScope,
 * so one FriendsComponent keeps a single instance of each and the factory reuses that same
 * repository.
 */
package co.evrato.fancompanion.model.injection.friends

import androidx.lifecycle.ViewModelProvider
import co.evrato.fancompanion.data.DataStorageRepository
import co.evrato.fancompanion.data.friends.FriendsData
import co.evrato.fancompanion.data.friends.FriendsRepository
import co.evrato.fancompanion.retrofit.FriendServiceModule
import co.evrato.fancompanion.util.FriendsManager
import co.evrato.fancompanion.viewmodels.friends.FriendsEventsDelegate
import dagger.Module
import dagger.Provides
import javax.inject.Inject
import javax.inject.Named

@Module
class FriendsModule {

    @Inject
    lateinit var friendServiceModule: FriendServiceModule

    @FriendsPageScope
    @Provides
    @Named(FRIENDS_FACTORY)
    fun bindFriendsViewModel(repository: FriendsRepository, friendsEventsDelegate: FriendsEventsDelegate): ViewModelProvider.Factory {
        return FriendsViewModelFactory(repository, friendsEventsDelegate)
    }

    @FriendsPageScope
    @Provides
    fun provideFriendsRepository(dataStorageRepository: DataStorageRepository, friendsManager: FriendsManager): FriendsRepository {
        // FriendsData receives the shared settings storage and FriendsManager from outside this
        // module.
        return FriendsData(dataStorageRepository, friendsManager)
    }
}

const val FRIENDS_FACTORY = "friends_factory"
