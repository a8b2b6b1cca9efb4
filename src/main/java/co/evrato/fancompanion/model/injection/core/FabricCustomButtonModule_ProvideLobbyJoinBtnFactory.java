/*
 * Produces lobby join button parameters by passing a CustomButtonsFactory to
 * FabricCustomButtonModule.provideLobbyJoinBtn.
 * DaggerCoreComponent.getCustomMaterialButtonParameters calls the static method here with its kept
 * buttons factory, so each of those calls re-runs the module.
 */
package co.evrato.fancompanion.model.injection.core;

import co.evrato.fancompanion.ui.CustomButtonsFactory;
import co.evrato.fancompanion.ui.CustomMaterialButtonParameters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FabricCustomButtonModule_ProvideLobbyJoinBtnFactory
    implements Factory<CustomMaterialButtonParameters> {
  public final FabricCustomButtonModule module;

  /**
   * Obtained lazily inside get(), which lets the object be created before the buttons factory
   * exists.
   */
  public final Provider<CustomButtonsFactory> factoryProvider;

  public FabricCustomButtonModule_ProvideLobbyJoinBtnFactory(
      FabricCustomButtonModule module,
      Provider<CustomButtonsFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public CustomMaterialButtonParameters get() {
    // No caching: each get() asks the provider for the buttons factory, then calls the module
    // method anew.
    return Preconditions.checkNotNull(
        module.provideLobbyJoinBtn(factoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FabricCustomButtonModule_ProvideLobbyJoinBtnFactory create(
      FabricCustomButtonModule module,
      Provider<CustomButtonsFactory> factoryProvider) {
    return new FabricCustomButtonModule_ProvideLobbyJoinBtnFactory(module, factoryProvider);
  }

  /**
   * Skips the provider step; a null return from the module throws NullPointerException with the
   * message below.
   */
  public static CustomMaterialButtonParameters provideLobbyJoinBtn(
      FabricCustomButtonModule module, CustomButtonsFactory factory) {
    return Preconditions.checkNotNull(
        module.provideLobbyJoinBtn(factory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
