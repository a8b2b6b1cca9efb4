/*
 * Exposes FabricCustomButtonModule.provideRegisterUserPhoneBtnBtn as a Dagger Factory of
 * CustomMaterialButtonParameters. On every call, get() asks its CustomButtonsFactory provider for
 * an instance and passes it, with the stored module, to the static helper that makes the module
 * call. The static create and helper methods let a component build this factory or call the
 * binding directly.
 */
package co.evrato.fancompanion.model.injection.core;

import co.evrato.fancompanion.ui.CustomButtonsFactory;
import co.evrato.fancompanion.ui.CustomMaterialButtonParameters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FabricCustomButtonModule_ProvideRegisterUserPhoneBtnBtnFactory implements Factory<CustomMaterialButtonParameters> {
  public final FabricCustomButtonModule module;

  public final Provider<CustomButtonsFactory> customButtonsFactoryProvider;

  public FabricCustomButtonModule_ProvideRegisterUserPhoneBtnBtnFactory(
      FabricCustomButtonModule module,
      Provider<CustomButtonsFactory> customButtonsFactoryProvider) {
    this.module = module;
    this.customButtonsFactoryProvider = customButtonsFactoryProvider;
  }

  @Override
  public CustomMaterialButtonParameters get() {
    // Nothing is cached here, so each call runs the module method again unless the component wraps
    // this factory in a scoping provider.
    return provideRegisterUserPhoneBtnBtn(module, customButtonsFactoryProvider.get());
  }

  public static FabricCustomButtonModule_ProvideRegisterUserPhoneBtnBtnFactory create(
      FabricCustomButtonModule module,
      Provider<CustomButtonsFactory> customButtonsFactoryProvider) {
    return new FabricCustomButtonModule_ProvideRegisterUserPhoneBtnBtnFactory(module, customButtonsFactoryProvider);
  }

  public static CustomMaterialButtonParameters provideRegisterUserPhoneBtnBtn(
      FabricCustomButtonModule instance, CustomButtonsFactory customButtonsFactory) {
    // Throws NullPointerException with this message if the module returns null, so this binding
    // never yields null.
    return Preconditions.checkNotNull(instance.provideRegisterUserPhoneBtnBtn(customButtonsFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
