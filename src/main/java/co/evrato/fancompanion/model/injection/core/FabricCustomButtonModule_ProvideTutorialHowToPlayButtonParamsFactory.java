/*
 * Exposes FabricCustomButtonModule.provideTutorialHowToPlayButtonParams as a Dagger Factory of
 * CustomMaterialButtonParameters. On each get(), it resolves a CustomButtonsFactory from its
 * provider and hands it, with the stored module, to the static helper. The static create and
 * helper methods let a component build this factory or call the binding without an instance.
 */
package co.evrato.fancompanion.model.injection.core;

import co.evrato.fancompanion.ui.CustomButtonsFactory;
import co.evrato.fancompanion.ui.CustomMaterialButtonParameters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FabricCustomButtonModule_ProvideTutorialHowToPlayButtonParamsFactory implements Factory<CustomMaterialButtonParameters> {
  public final FabricCustomButtonModule module;

  public final Provider<CustomButtonsFactory> customButtonsFactoryProvider;

  public FabricCustomButtonModule_ProvideTutorialHowToPlayButtonParamsFactory(
      FabricCustomButtonModule module,
      Provider<CustomButtonsFactory> customButtonsFactoryProvider) {
    this.module = module;
    this.customButtonsFactoryProvider = customButtonsFactoryProvider;
  }

  @Override
  public CustomMaterialButtonParameters get() {
    // Both the provider and the module method run again on every call; any sharing of results
    // depends on how the component wraps this factory.
    return provideTutorialHowToPlayButtonParams(module, customButtonsFactoryProvider.get());
  }

  public static FabricCustomButtonModule_ProvideTutorialHowToPlayButtonParamsFactory create(
      FabricCustomButtonModule module,
      Provider<CustomButtonsFactory> customButtonsFactoryProvider) {
    return new FabricCustomButtonModule_ProvideTutorialHowToPlayButtonParamsFactory(module, customButtonsFactoryProvider);
  }

  public static CustomMaterialButtonParameters provideTutorialHowToPlayButtonParams(
      FabricCustomButtonModule instance, CustomButtonsFactory customButtonsFactory) {
    // A null result from the module becomes a NullPointerException carrying this message, so
    // callers never receive null.
    return Preconditions.checkNotNull(instance.provideTutorialHowToPlayButtonParams(customButtonsFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
