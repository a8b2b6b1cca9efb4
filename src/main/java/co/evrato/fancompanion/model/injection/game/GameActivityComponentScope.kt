/*
 * Scope annotation: bindings marked with it exist once per GameActivityComponent instance.
 */
package co.evrato.fancompanion.model.injection.game

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class GameActivityComponentScope
