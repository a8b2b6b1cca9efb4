/*
 * Injects FriendsFragment using the two listed modules plus whatever CoreComponent exposes;
 * FriendsPageScope bindings live as long as one component instance.
 */
package co.evrato.fancompanion.model.injection.friends

import co.evrato.fancompanion.model.injection.core.CoreComponent
import co.evrato.fancompanion.retrofit.FriendServiceModule
import co.evrato.fancompanion.ui.friends.FriendsFragment
import dagger.Component

@FriendsPageScope
@Component(dependencies = [CoreComponent::class], modules = [FriendsModule::class, FriendServiceModule::class])
interface FriendsComponent {
    fun inject(fragment: FriendsFragment)
}
