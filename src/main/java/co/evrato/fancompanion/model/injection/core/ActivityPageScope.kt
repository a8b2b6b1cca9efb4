/*
 * Dagger scope for per-page components such as AuthComponent. Runtime retention keeps it visible
 * to reflection.
 */
package co.evrato.fancompanion.model.injection.core

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityPageScope
