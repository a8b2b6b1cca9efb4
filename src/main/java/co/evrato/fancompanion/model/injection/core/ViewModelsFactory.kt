/*
 * Creates ViewModels by looking up the requested class in a Dagger multibound map of providers, so
 * each call gets whatever that class's provider returns.
 */
package co.evrato.fancompanion.model.injection.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Reusable
import javax.inject.Inject
import javax.inject.Provider
import kotlin.TypeCastException

/**
 * ViewModels are provided using Factory providers supplied via Dagger2.
 */
@Reusable
class ViewModelsFactory @Inject constructor(private val viewModels: MutableMap<Class<out ViewModel>, Provider<ViewModel>>) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Lookup needs the exact class as key; a missing entry or a null result throws
        // TypeCastException.
        return viewModels[modelClass]?.get() as? T ?: throw TypeCastException("null cannot be cast to non-null type T")
    }
}
