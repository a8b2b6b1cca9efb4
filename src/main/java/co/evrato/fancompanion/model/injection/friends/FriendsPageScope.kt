/*
 * Scope annotation limiting bindings to one instance per FriendsComponent.
 */
package co.evrato.fancompanion.model.injection.friends

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
annotation class FriendsPageScope
