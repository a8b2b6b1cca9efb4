/*
 * Supplies the FriendsEventsDelegate binding as a FriendsEvents object, created once per singleton
 * component.
 */
package co.evrato.fancompanion.model.injection

import co.evrato.fancompanion.viewmodels.friends.FriendsEvents
import co.evrato.fancompanion.viewmodels.friends.FriendsEventsDelegate
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class FriendsModule {
    /**
     * Singleton scope means every consumer in the graph shares this one FriendsEvents.
     */
    @Provides
    @Singleton
    fun provideFriendsEvents(): FriendsEventsDelegate = FriendsEvents()
}
