/*
 * Produces register-user button parameters by passing a CustomButtonsFactory to
 * FabricCustomButtonModule.provideRegisterUserBtnBtn.
 * DaggerCoreComponent.getCustomMaterialButtonUserNameParameters uses the static method with its
 * kept buttons factory, while the instance form fetches that factory through a provider.
 */
package co.evrato.fancompanion.model.injection.core;

import co.evrato.fancompanion.ui.CustomButtonsFactory;
import co.evrato.fancompanion.ui.CustomMaterialButtonParameters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FabricCustomButtonModule_ProvideRegisterUserBtnBtnFactory
    implements Factory<CustomMaterialButtonParameters> {
  public final FabricCustomButtonModule module;

  /**
   * Consulted on every get(), so the buttons factory used is whatever the provider returns at call
   * time.
   */
  public final Provider<CustomButtonsFactory> factoryProvider;

  public FabricCustomButtonModule_ProvideRegisterUserBtnBtnFactory(
      FabricCustomButtonModule module, Provider<CustomButtonsFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public CustomMaterialButtonParameters get() {
    // The module method runs on each call; nothing here keeps its result between calls.
    return Preconditions.checkNotNull(
        module.provideRegisterUserBtnBtn(factoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FabricCustomButtonModule_ProvideRegisterUserBtnBtnFactory create(
      FabricCustomButtonModule module, Provider<CustomButtonsFactory> factoryProvider) {
    return new FabricCustomButtonModule_ProvideRegisterUserBtnBtnFactory(module, factoryProvider);
  }

  /**
   * Static path for callers that already hold the buttons factory; a null result throws
   * NullPointerException with the message shown.
   */
  public static CustomMaterialButtonParameters provideRegisterUserBtnBtn(
      FabricCustomButtonModule module, CustomButtonsFactory factory) {
    return Preconditions.checkNotNull(
        module.provideRegisterUserBtnBtn(factory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
