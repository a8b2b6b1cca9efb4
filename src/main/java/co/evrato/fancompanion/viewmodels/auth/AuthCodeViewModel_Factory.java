/*
 * Supplies AuthCodeViewModel objects to Dagger, building each one from a background-images factory
 * and a text-views factory fetched from the two stored providers.
 */
package co.evrato.fancompanion.viewmodels.auth;

import co.evrato.fancompanion.ui.CustomBackgroundImagesFactory;
import co.evrato.fancompanion.ui.CustomTextViewsFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthCodeViewModel_Factory implements Factory<AuthCodeViewModel> {
  /**
   * Providers are held rather than their values, so each get call fetches the dependencies anew
   * from them.
   */
  public final Provider<CustomBackgroundImagesFactory> backgroundImagesFactoryProvider;

  public final Provider<CustomTextViewsFactory> textViewsFactoryProvider;

  public AuthCodeViewModel_Factory(
      Provider<CustomBackgroundImagesFactory> backgroundImagesFactoryProvider,
      Provider<CustomTextViewsFactory> textViewsFactoryProvider) {
    this.backgroundImagesFactoryProvider = backgroundImagesFactoryProvider;
    this.textViewsFactoryProvider = textViewsFactoryProvider;
  }

  @Override
  public AuthCodeViewModel get() {
    // Background images are requested before text views, matching the constructor's parameter
    // order.
    return newInstance(backgroundImagesFactoryProvider.get(), textViewsFactoryProvider.get());
  }

  /**
   * Static shortcut equivalent to the constructor.
   */
  public static AuthCodeViewModel_Factory create(
      Provider<CustomBackgroundImagesFactory> backgroundImagesFactoryProvider,
      Provider<CustomTextViewsFactory> textViewsFactoryProvider) {
    return new AuthCodeViewModel_Factory(backgroundImagesFactoryProvider, textViewsFactoryProvider);
  }

  public static AuthCodeViewModel newInstance(
      CustomBackgroundImagesFactory backgroundImagesFactory,
      CustomTextViewsFactory textViewsFactory) {
    // Builds the view model directly from already resolved dependencies.
    return new AuthCodeViewModel(backgroundImagesFactory, textViewsFactory);
  }
}
