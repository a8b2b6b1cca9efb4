/*
 * Produces interstitial button parameters by passing a CustomButtonsFactory to
 * FabricCustomButtonModule.provideInterstitialButtonParams.
 * DaggerCoreComponent.getInterstitialButtonParams uses the static method with its kept buttons
 * factory; the instance form resolves the factory through a provider instead.
 */
package co.evrato.fancompanion.model.injection.core;

import co.evrato.fancompanion.ui.CustomButtonsFactory;
import co.evrato.fancompanion.ui.CustomMaterialButtonParameters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FabricCustomButtonModule_ProvideInterstitialButtonParamsFactory
    implements Factory<CustomMaterialButtonParameters> {
  public final FabricCustomButtonModule module;

  /**
   * Resolved on each get(), not when the factory object is built, so creating this object
   * constructs nothing.
   */
  public final Provider<CustomButtonsFactory> factoryProvider;

  public FabricCustomButtonModule_ProvideInterstitialButtonParamsFactory(
      FabricCustomButtonModule module,
      Provider<CustomButtonsFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public CustomMaterialButtonParameters get() {
    // Every get() runs the module method again, so two calls may yield different parameter objects
    // even when given the same buttons factory.
    return Preconditions.checkNotNull(
        module.provideInterstitialButtonParams(factoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FabricCustomButtonModule_ProvideInterstitialButtonParamsFactory create(
      FabricCustomButtonModule module,
      Provider<CustomButtonsFactory> factoryProvider) {
    return new FabricCustomButtonModule_ProvideInterstitialButtonParamsFactory(
        module, factoryProvider);
  }

  /**
   * Static form used by DaggerCoreComponent; the caller must already hold the buttons factory, and
   * a null result throws NullPointerException.
   */
  public static CustomMaterialButtonParameters provideInterstitialButtonParams(
      FabricCustomButtonModule module, CustomButtonsFactory factory) {
    return Preconditions.checkNotNull(
        module.provideInterstitialButtonParams(factory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
