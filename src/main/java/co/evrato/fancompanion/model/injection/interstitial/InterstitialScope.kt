/*
 * Scope annotation: bindings marked with it exist once per InterstitialComponent instance.
 */
package co.evrato.fancompanion.model.injection.interstitial

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class InterstitialScope
