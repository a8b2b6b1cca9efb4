/*
 * Supplies CustomButtonsFactory from FabricCustomButtonModule; DaggerCoreComponent wraps the
 * instance from create() in DoubleCheck, so there the module method runs once per component.
 */
package co.evrato.fancompanion.model.injection.core;

import co.evrato.fancompanion.ui.CustomButtonsFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FabricCustomButtonModule_ProvideCustomButtonFactory
    implements Factory<CustomButtonsFactory> {
  public final FabricCustomButtonModule module;

  public FabricCustomButtonModule_ProvideCustomButtonFactory(FabricCustomButtonModule module) {
    this.module = module;
  }

  @Override
  public CustomButtonsFactory get() {
    // A null from the module becomes a NullPointerException here instead of reaching code that
    // builds button parameters.
    return Preconditions.checkNotNull(
        module.provideCustomButton(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FabricCustomButtonModule_ProvideCustomButtonFactory create(
      FabricCustomButtonModule module) {
    return new FabricCustomButtonModule_ProvideCustomButtonFactory(module);
  }

  /**
   * Same null check without a factory object; each call invokes the module again.
   */
  public static CustomButtonsFactory provideCustomButton(FabricCustomButtonModule module) {
    return Preconditions.checkNotNull(
        module.provideCustomButton(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
