/*
 * Dagger component that fills LeaderboardFragment's fields. It combines LeaderboardModule and
 * LeaderboardServiceModule with CoreComponent's exposed bindings, scoped with
 * LeaderboardPageScope.
 */
package co.evrato.fancompanion.model.injection.leaderboard

import co.evrato.fancompanion.model.injection.core.CoreComponent
import co.evrato.fancompanion.retrofit.LeaderboardServiceModule
import co.evrato.fancompanion.ui.leaderboard.LeaderboardFragment
import dagger.Component

@LeaderboardPageScope
@Component(
    dependencies = [CoreComponent::class],
    modules = [LeaderboardModule::class,
        LeaderboardServiceModule::class]
)

interface LeaderboardComponent {
    fun inject(fragment: LeaderboardFragment)
}
