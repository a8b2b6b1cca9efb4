/*
 * Produces AuthPhoneNumberViewModel objects for Dagger from five dependencies: background images,
 * edit texts, text views, material-button parameters and an Android resource manager. The
 * constructor and create both only store the five providers. get resolves each provider once and
 * hands the results to newInstance, which calls the view model constructor. Only get touches the
 * providers, so building the factory calls none of them.
 */
package co.evrato.fancompanion.viewmodels.auth;

import co.evrato.fancompanion.ui.CustomBackgroundImagesFactory;
import co.evrato.fancompanion.ui.CustomCustomEditTextsFactory;
import co.evrato.fancompanion.ui.CustomMaterialButtonParameters;
import co.evrato.fancompanion.ui.CustomTextViewsFactory;
import co.evrato.fancompanion.util.AndroidResourceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthPhoneNumberViewModel_Factory implements Factory<AuthPhoneNumberViewModel> {
  /**
   * Each provider field is final and public, set once in the constructor and read only in get.
   */
  public final Provider<CustomBackgroundImagesFactory> backgroundImagesFactoryProvider;

  public final Provider<CustomCustomEditTextsFactory> editTextsFactoryProvider;

  public final Provider<CustomTextViewsFactory> textViewsFactoryProvider;

  public final Provider<CustomMaterialButtonParameters> materialButtonParametersProvider;

  public final Provider<AndroidResourceManager> resourceManagerProvider;

  public AuthPhoneNumberViewModel_Factory(
      Provider<CustomBackgroundImagesFactory> backgroundImagesFactoryProvider,
      Provider<CustomCustomEditTextsFactory> editTextsFactoryProvider,
      Provider<CustomTextViewsFactory> textViewsFactoryProvider,
      Provider<CustomMaterialButtonParameters> materialButtonParametersProvider,
      Provider<AndroidResourceManager> resourceManagerProvider) {
    this.backgroundImagesFactoryProvider = backgroundImagesFactoryProvider;
    this.editTextsFactoryProvider = editTextsFactoryProvider;
    this.textViewsFactoryProvider = textViewsFactoryProvider;
    this.materialButtonParametersProvider = materialButtonParametersProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public AuthPhoneNumberViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in the listed order; if
    // one throws, the later ones are not called and no view model is made.
    return newInstance(backgroundImagesFactoryProvider.get(), editTextsFactoryProvider.get(), textViewsFactoryProvider.get(), materialButtonParametersProvider.get(), resourceManagerProvider.get());
  }

  public static AuthPhoneNumberViewModel_Factory create(
      Provider<CustomBackgroundImagesFactory> backgroundImagesFactoryProvider,
      Provider<CustomCustomEditTextsFactory> editTextsFactoryProvider,
      Provider<CustomTextViewsFactory> textViewsFactoryProvider,
      Provider<CustomMaterialButtonParameters> materialButtonParametersProvider,
      Provider<AndroidResourceManager> resourceManagerProvider) {
    return new AuthPhoneNumberViewModel_Factory(backgroundImagesFactoryProvider, editTextsFactoryProvider, textViewsFactoryProvider, materialButtonParametersProvider, resourceManagerProvider);
  }

  /**
   * Lets a caller build the view model from dependencies it already holds, bypassing the
   * providers.
   */
  public static AuthPhoneNumberViewModel newInstance(
      CustomBackgroundImagesFactory backgroundImagesFactory,
      CustomCustomEditTextsFactory editTextsFactory, CustomTextViewsFactory textViewsFactory,
      CustomMaterialButtonParameters materialButtonParameters,
      AndroidResourceManager resourceManager) {
    return new AuthPhoneNumberViewModel(backgroundImagesFactory, editTextsFactory, textViewsFactory, materialButtonParameters, resourceManager);
  }
}
