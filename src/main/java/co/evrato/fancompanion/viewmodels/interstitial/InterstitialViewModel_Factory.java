/*
 * Creates InterstitialViewModel instances for Dagger from a Router, a DataStorageRepository,
 * material-button parameters and a background-images factory. The four providers are stored when
 * the factory is built and resolved only inside get. get passes the results to newInstance and so
 * to the view model constructor, and each get call yields a new view model.
 */
package co.evrato.fancompanion.viewmodels.interstitial;

import co.evrato.fancompanion.data.DataStorageRepository;
import co.evrato.fancompanion.ui.CustomBackgroundImagesFactory;
import co.evrato.fancompanion.ui.CustomMaterialButtonParameters;
import co.evrato.fancompanion.ui.navigation.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterstitialViewModel_Factory implements Factory<InterstitialViewModel> {
  /**
   * Kept as providers, so each view model built by get receives whatever every provider returns at
   * that call.
   */
  public final Provider<Router> routerProvider;

  public final Provider<DataStorageRepository> repositoryProvider;

  public final Provider<CustomMaterialButtonParameters> materialButtonParametersProvider;

  public final Provider<CustomBackgroundImagesFactory> backgroundImagesFactoryProvider;

  public InterstitialViewModel_Factory(Provider<Router> routerProvider,
      Provider<DataStorageRepository> repositoryProvider,
      Provider<CustomMaterialButtonParameters> materialButtonParametersProvider,
      Provider<CustomBackgroundImagesFactory> backgroundImagesFactoryProvider) {
    this.routerProvider = routerProvider;
    this.repositoryProvider = repositoryProvider;
    this.materialButtonParametersProvider = materialButtonParametersProvider;
    this.backgroundImagesFactoryProvider = backgroundImagesFactoryProvider;
  }

  @Override
  public InterstitialViewModel get() {
    // Providers are queried in argument order, router first and background images last; an
    // exception from one leaves the rest unqueried.
    return newInstance(routerProvider.get(), repositoryProvider.get(), materialButtonParametersProvider.get(), backgroundImagesFactoryProvider.get());
  }

  public static InterstitialViewModel_Factory create(Provider<Router> routerProvider,
      Provider<DataStorageRepository> repositoryProvider,
      Provider<CustomMaterialButtonParameters> materialButtonParametersProvider,
      Provider<CustomBackgroundImagesFactory> backgroundImagesFactoryProvider) {
    return new InterstitialViewModel_Factory(routerProvider, repositoryProvider, materialButtonParametersProvider, backgroundImagesFactoryProvider);
  }

  /**
   * Builds the view model from already resolved dependencies, bypassing the providers.
   */
  public static InterstitialViewModel newInstance(Router router,
      DataStorageRepository repository,
      CustomMaterialButtonParameters materialButtonParameters,
      CustomBackgroundImagesFactory backgroundImagesFactory) {
    return new InterstitialViewModel(router, repository, materialButtonParameters, backgroundImagesFactory);
  }
}
