/*
 * Dagger scope marker: bindings annotated with it are created once per OnDemandComponent instance.
 */
package co.evrato.fancompanion.model.injection.ondemandhomepage

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class OnDemandHomePageScope
