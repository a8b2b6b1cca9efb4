/*
 * Creates HomeViewModel instances for Dagger from a single text-views factory supplied by a
 * provider.
 */
package co.evrato.fancompanion.viewmodels.home;

import co.evrato.fancompanion.ui.CustomTextViewsFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  public final Provider<CustomTextViewsFactory> textViewsFactoryProvider;

  public HomeViewModel_Factory(Provider<CustomTextViewsFactory> textViewsFactoryProvider) {
    this.textViewsFactoryProvider = textViewsFactoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // A new HomeViewModel is constructed on each call, with the text-views factory fetched from
    // the provider at that moment.
    return newInstance(textViewsFactoryProvider.get());
  }

  public static HomeViewModel_Factory create(
      Provider<CustomTextViewsFactory> textViewsFactoryProvider) {
    return new HomeViewModel_Factory(textViewsFactoryProvider);
  }

  /**
   * Construction path that takes the factory directly, without a provider.
   */
  public static HomeViewModel newInstance(CustomTextViewsFactory textViewsFactory) {
    return new HomeViewModel(textViewsFactory);
  }
}
