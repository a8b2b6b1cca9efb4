/*
 * Builds TutorialViewModel instances for Dagger from three providers: the background-images
 * factory, the text-views factory and the material button parameters. The providers are fixed at
 * construction. Each get() resolves all three and passes them to newInstance, which calls the view
 * model constructor, so one factory can produce any number of separate view models.
 */
package co.evrato.fancompanion.viewmodels.tutorial;

import co.evrato.fancompanion.ui.CustomBackgroundImagesFactory;
import co.evrato.fancompanion.ui.CustomMaterialButtonParameters;
import co.evrato.fancompanion.ui.CustomTextViewsFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TutorialViewModel_Factory implements Factory<TutorialViewModel> {
  public final Provider<CustomBackgroundImagesFactory> backgroundImagesFactoryProvider;

  public final Provider<CustomTextViewsFactory> textViewsFactoryProvider;

  public final Provider<CustomMaterialButtonParameters> materialButtonParametersProvider;

  public TutorialViewModel_Factory(
      Provider<CustomBackgroundImagesFactory> backgroundImagesFactoryProvider,
      Provider<CustomTextViewsFactory> textViewsFactoryProvider,
      Provider<CustomMaterialButtonParameters> materialButtonParametersProvider) {
    this.backgroundImagesFactoryProvider = backgroundImagesFactoryProvider;
    this.textViewsFactoryProvider = textViewsFactoryProvider;
    this.materialButtonParametersProvider = materialButtonParametersProvider;
  }

  @Override
  public TutorialViewModel get() {
    // Resolution follows the constructor parameter order: background images first, then text
    // views, then button parameters. Because the three types differ, a swapped argument is a
    // compile error.
    return newInstance(backgroundImagesFactoryProvider.get(), textViewsFactoryProvider.get(), materialButtonParametersProvider.get());
  }

  /**
   * Static entry point that does the same as calling the public constructor with these providers.
   */
  public static TutorialViewModel_Factory create(
      Provider<CustomBackgroundImagesFactory> backgroundImagesFactoryProvider,
      Provider<CustomTextViewsFactory> textViewsFactoryProvider,
      Provider<CustomMaterialButtonParameters> materialButtonParametersProvider) {
    return new TutorialViewModel_Factory(backgroundImagesFactoryProvider, textViewsFactoryProvider, materialButtonParametersProvider);
  }

  /**
   * Usable without providers when the three dependencies are already at hand.
   */
  public static TutorialViewModel newInstance(
      CustomBackgroundImagesFactory backgroundImagesFactory,
      CustomTextViewsFactory textViewsFactory,
      CustomMaterialButtonParameters materialButtonParameters) {
    return new TutorialViewModel(backgroundImagesFactory, textViewsFactory, materialButtonParameters);
  }
}
