/*
 * Declares the runtime-retained Dagger scope that AppComponent is annotated with.
 */
package co.evrato.fancompanion.model.injection

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AppScope
