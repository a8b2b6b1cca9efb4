/*
 * Produces AuthUserNameViewModel objects for Dagger from four dependencies: background images,
 * edit texts, text views and material-button parameters. This is the phone-number factory's set
 * without the resource manager. The providers are stored on construction and resolved only when
 * get is called, which yields a new view model each time.
 */
package co.evrato.fancompanion.viewmodels.auth;

import co.evrato.fancompanion.ui.CustomBackgroundImagesFactory;
import co.evrato.fancompanion.ui.CustomCustomEditTextsFactory;
import co.evrato.fancompanion.ui.CustomMaterialButtonParameters;
import co.evrato.fancompanion.ui.CustomTextViewsFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthUserNameViewModel_Factory implements Factory<AuthUserNameViewModel> {
  /**
   * Providers rather than values are kept, so dependencies are looked up when each view model is
   * created, not when the factory is built.
   */
  public final Provider<CustomBackgroundImagesFactory> backgroundImagesFactoryProvider;

  public final Provider<CustomCustomEditTextsFactory> editTextsFactoryProvider;

  public final Provider<CustomTextViewsFactory> textViewsFactoryProvider;

  public final Provider<CustomMaterialButtonParameters> materialButtonParametersProvider;

  public AuthUserNameViewModel_Factory(
      Provider<CustomBackgroundImagesFactory> backgroundImagesFactoryProvider,
      Provider<CustomCustomEditTextsFactory> editTextsFactoryProvider,
      Provider<CustomTextViewsFactory> textViewsFactoryProvider,
      Provider<CustomMaterialButtonParameters> materialButtonParametersProvider) {
    this.backgroundImagesFactoryProvider = backgroundImagesFactoryProvider;
    this.editTextsFactoryProvider = editTextsFactoryProvider;
    this.textViewsFactoryProvider = textViewsFactoryProvider;
    this.materialButtonParametersProvider = materialButtonParametersProvider;
  }

  @Override
  public AuthUserNameViewModel get() {
    // Arguments are resolved left to right; a provider that throws stops the later lookups, and no
    // view model is returned.
    return newInstance(backgroundImagesFactoryProvider.get(), editTextsFactoryProvider.get(), textViewsFactoryProvider.get(), materialButtonParametersProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static AuthUserNameViewModel_Factory create(
      Provider<CustomBackgroundImagesFactory> backgroundImagesFactoryProvider,
      Provider<CustomCustomEditTextsFactory> editTextsFactoryProvider,
      Provider<CustomTextViewsFactory> textViewsFactoryProvider,
      Provider<CustomMaterialButtonParameters> materialButtonParametersProvider) {
    return new AuthUserNameViewModel_Factory(backgroundImagesFactoryProvider, editTextsFactoryProvider, textViewsFactoryProvider, materialButtonParametersProvider);
  }

  /**
   * Direct construction from resolved dependencies, with no provider involved.
   */
  public static AuthUserNameViewModel newInstance(
      CustomBackgroundImagesFactory backgroundImagesFactory,
      CustomCustomEditTextsFactory editTextsFactory, CustomTextViewsFactory textViewsFactory,
      CustomMaterialButtonParameters materialButtonParameters) {
    return new AuthUserNameViewModel(backgroundImagesFactory, editTextsFactory, textViewsFactory, materialButtonParameters);
  }
}
