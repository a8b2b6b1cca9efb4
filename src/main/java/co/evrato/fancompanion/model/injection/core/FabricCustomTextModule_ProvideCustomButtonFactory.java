/*
 * Exposes FabricCustomTextModule.provideCustomButton, which returns a CustomTextViewsFactory, as a
 * Dagger Factory that holds only the module and calls it on every get().
 */
package co.evrato.fancompanion.model.injection.core;

import co.evrato.fancompanion.ui.CustomTextViewsFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FabricCustomTextModule_ProvideCustomButtonFactory implements Factory<CustomTextViewsFactory> {
  public final FabricCustomTextModule module;

  public FabricCustomTextModule_ProvideCustomButtonFactory(FabricCustomTextModule module) {
    this.module = module;
  }

  @Override
  public CustomTextViewsFactory get() {
    return provideCustomButton(module);
  }

  public static FabricCustomTextModule_ProvideCustomButtonFactory create(
      FabricCustomTextModule module) {
    return new FabricCustomTextModule_ProvideCustomButtonFactory(module);
  }

  public static CustomTextViewsFactory provideCustomButton(FabricCustomTextModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideCustomButton(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
