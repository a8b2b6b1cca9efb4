/*
 * Produces a ViewModelProvider.Factory for the interstitial screen by calling
 * InterstitialFragmentModule.bindInterstitialViewModel with a router, data storage repository,
 * button parameters and background image factory. get fetches all four from their providers on
 * every call and caches nothing, so reuse depends on the caller wrapping this factory, as
 * DaggerInterstitialComponent does with DoubleCheck. The static helper lets the module method be
 * called without a factory instance and rejects a null result.
 */
package co.evrato.fancompanion.model.injection.interstitial;

import androidx.lifecycle.ViewModelProvider;

import co.evrato.fancompanion.data.DataStorageRepository;
import co.evrato.fancompanion.ui.CustomBackgroundImagesFactory;
import co.evrato.fancompanion.ui.CustomMaterialButtonParameters;
import co.evrato.fancompanion.ui.navigation.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class InterstitialFragmentModule_BindInterstitialViewModelFactory implements Factory<ViewModelProvider.Factory> {
  // The module instance whose bindInterstitialViewModel method does the actual construction;
  // stored as given, without a null check.
  public final InterstitialFragmentModule fragmentModule;

  public final Provider<Router> routerProvider;

  public final Provider<DataStorageRepository> dataStorageRepositoryProvider;

  public final Provider<CustomMaterialButtonParameters> customMaterialButtonParametersProvider;

  public final Provider<CustomBackgroundImagesFactory> customBackgroundImagesFactoryProvider;

  public InterstitialFragmentModule_BindInterstitialViewModelFactory(
      InterstitialFragmentModule fragmentModule, Provider<Router> routerProvider,
      Provider<DataStorageRepository> dataStorageRepositoryProvider,
      Provider<CustomMaterialButtonParameters> customMaterialButtonParametersProvider,
      Provider<CustomBackgroundImagesFactory> customBackgroundImagesFactoryProvider) {
    this.fragmentModule = fragmentModule;
    this.routerProvider = routerProvider;
    this.dataStorageRepositoryProvider = dataStorageRepositoryProvider;
    this.customMaterialButtonParametersProvider = customMaterialButtonParametersProvider;
    this.customBackgroundImagesFactoryProvider = customBackgroundImagesFactoryProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Each call pulls fresh values from the four providers in argument order, so a failing
    // provider stops the build before the module method runs.
    return bindInterstitialViewModel(fragmentModule, routerProvider.get(), dataStorageRepositoryProvider.get(), customMaterialButtonParametersProvider.get(), customBackgroundImagesFactoryProvider.get());
  }

  // Only stores the arguments; no provider is queried until get is called.
  public static InterstitialFragmentModule_BindInterstitialViewModelFactory create(
      InterstitialFragmentModule fragmentModule, Provider<Router> routerProvider,
      Provider<DataStorageRepository> dataStorageRepositoryProvider,
      Provider<CustomMaterialButtonParameters> customMaterialButtonParametersProvider,
      Provider<CustomBackgroundImagesFactory> customBackgroundImagesFactoryProvider) {
    return new InterstitialFragmentModule_BindInterstitialViewModelFactory(fragmentModule, routerProvider, dataStorageRepositoryProvider, customMaterialButtonParametersProvider, customBackgroundImagesFactoryProvider);
  }

  // A null from the module method becomes a NullPointerException here, so callers never receive a
  // null factory.
  public static ViewModelProvider.Factory bindInterstitialViewModel(
      InterstitialFragmentModule instance, Router router,
      DataStorageRepository dataStorageRepository,
      CustomMaterialButtonParameters customMaterialButtonParameters,
      CustomBackgroundImagesFactory customBackgroundImagesFactory) {
    return Preconditions.checkNotNull(instance.bindInterstitialViewModel(router, dataStorageRepository, customMaterialButtonParameters, customBackgroundImagesFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
