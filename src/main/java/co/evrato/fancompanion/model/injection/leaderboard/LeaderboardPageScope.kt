/*
 * Scope annotation: bindings marked with it exist once per LeaderboardComponent instance.
 */
package co.evrato.fancompanion.model.injection.leaderboard

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class LeaderboardPageScope
