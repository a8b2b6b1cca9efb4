/*
 * Top-level entry points for the global Koin container: startKoin creates and registers an
 * application, the load and unload helpers change modules on it, and stopKoin tears it down.
 */
package org.koin.core.context

import org.koin.core.KoinApplication
import org.koin.core.module.Module

fun startKoin(appDeclaration: KoinApplication.() -> Unit): KoinApplication {
	val koinApplication = KoinApplication.create()

    // start Koin (register global application context)
    GlobalContext.start(koinApplication)

    // declare modules
    appDeclaration(koinApplication)

    // create eager instances
    koinApplication.createEagerInstances()

    return koinApplication
}

/**
 * Acts on the globally registered application, so startKoin must have run first.
 */
fun loadKoinModules(modules : List<Module>) {
    GlobalContext.get().modules(modules)
}

fun unloadKoinModules(modules: List<Module>) {
    GlobalContext.get().unloadModules(modules)
}

fun loadKoinModules(module: Module) {
    GlobalContext.get().modules(listOf(module))
}

fun unloadKoinModules(module: Module) {
    GlobalContext.get().unloadModules(listOf(module))
}

fun stopKoin() = GlobalContext.stop()
