/*
 * Holds the qualifier name that both NetworkModule's Retrofit provider and its injection sites
 * must use.
 */
@file:JvmName("NetworkModuleKt")

package co.evrato.fancompanion.model.injection

const val RETROFIT_FACTORY = "retrofit_factory"
