/*
 * Exposes FabricCustomEditTextModule.provideCustomCustomEditTextDataViews as a Dagger Factory. The
 * module method takes no arguments, so the factory holds only the module and forwards each get()
 * to the static helper.
 */
package co.evrato.fancompanion.model.injection.core;

import co.evrato.fancompanion.ui.CustomCustomEditTextsFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FabricCustomEditTextModule_ProvideCustomCustomEditTextDataViewsFactory implements Factory<CustomCustomEditTextsFactory> {
  public final FabricCustomEditTextModule module;

  public FabricCustomEditTextModule_ProvideCustomCustomEditTextDataViewsFactory(
      FabricCustomEditTextModule module) {
    this.module = module;
  }

  @Override
  public CustomCustomEditTextsFactory get() {
    // Calls the module again on every get(), with no caching in this class.
    return provideCustomCustomEditTextDataViews(module);
  }

  public static FabricCustomEditTextModule_ProvideCustomCustomEditTextDataViewsFactory create(
      FabricCustomEditTextModule module) {
    return new FabricCustomEditTextModule_ProvideCustomCustomEditTextDataViewsFactory(module);
  }

  public static CustomCustomEditTextsFactory provideCustomCustomEditTextDataViews(
      FabricCustomEditTextModule instance) {
    // A null result from the module becomes a NullPointerException with this message and is never
    // returned.
    return Preconditions.checkNotNull(instance.provideCustomCustomEditTextDataViews(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
