/*
 * Lets a holder hand out the shared CoreComponent, so page components such as AuthComponent can be
 * built with it as their dependency.
 */
package co.evrato.fancompanion.model.injection.core

interface CoreComponentProvider {
    fun provideCoreComponent(): CoreComponent
}
