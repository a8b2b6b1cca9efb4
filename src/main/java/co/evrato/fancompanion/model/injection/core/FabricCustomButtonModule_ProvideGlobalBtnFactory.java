/*
 * Turns a CustomButtonsFactory into CustomMaterialButtonParameters through
 * FabricCustomButtonModule.provideGlobalBtn. It works either lazily through a stored provider or
 * directly through the static method with a factory the caller has already obtained.
 */
package co.evrato.fancompanion.model.injection.core;

import co.evrato.fancompanion.ui.CustomButtonsFactory;
import co.evrato.fancompanion.ui.CustomMaterialButtonParameters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FabricCustomButtonModule_ProvideGlobalBtnFactory
    implements Factory<CustomMaterialButtonParameters> {
  public final FabricCustomButtonModule module;

  /**
   * Read on each get() rather than at construction, so the buttons factory is obtained only when
   * parameters are requested.
   */
  public final Provider<CustomButtonsFactory> factoryProvider;

  public FabricCustomButtonModule_ProvideGlobalBtnFactory(
      FabricCustomButtonModule module,
      Provider<CustomButtonsFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public CustomMaterialButtonParameters get() {
    // Nothing is cached: every get() re-runs provideGlobalBtn; if the provider is a DoubleCheck
    // one, each call still receives the same CustomButtonsFactory.
    return Preconditions.checkNotNull(
        module.provideGlobalBtn(factoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FabricCustomButtonModule_ProvideGlobalBtnFactory create(
      FabricCustomButtonModule module,
      Provider<CustomButtonsFactory> factoryProvider) {
    return new FabricCustomButtonModule_ProvideGlobalBtnFactory(module, factoryProvider);
  }

  /**
   * A null result throws NullPointerException with the message shown.
   */
  public static CustomMaterialButtonParameters provideGlobalBtn(
      FabricCustomButtonModule module, CustomButtonsFactory factory) {
    return Preconditions.checkNotNull(
        module.provideGlobalBtn(factory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
