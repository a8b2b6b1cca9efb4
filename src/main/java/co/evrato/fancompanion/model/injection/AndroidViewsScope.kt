/*
 * Declares a Dagger scope annotation that is kept at runtime.
 */
package co.evrato.fancompanion.model.injection

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AndroidViewsScope
