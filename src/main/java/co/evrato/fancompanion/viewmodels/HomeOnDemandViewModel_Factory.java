/*
 * Creates HomeOnDemandViewModel instances for Dagger by passing a repository and an events
 * delegate, each drawn from its own provider, to the view model's constructor.
 */
package co.evrato.fancompanion.viewmodels;

import co.evrato.fancompanion.data.homeondemand.HomeOnDemandRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeOnDemandViewModel_Factory implements Factory<HomeOnDemandViewModel> {
  public final Provider<HomeOnDemandRepository> repositoryProvider;

  public final Provider<OnDemandEventsDelegate> delegateProvider;

  public HomeOnDemandViewModel_Factory(Provider<HomeOnDemandRepository> repositoryProvider,
      Provider<OnDemandEventsDelegate> delegateProvider) {
    this.repositoryProvider = repositoryProvider;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public HomeOnDemandViewModel get() {
    // A fresh view model is built on every get call, and the two providers are queried in argument
    // order, repository first.
    return newInstance(repositoryProvider.get(), delegateProvider.get());
  }

  public static HomeOnDemandViewModel_Factory create(
      Provider<HomeOnDemandRepository> repositoryProvider,
      Provider<OnDemandEventsDelegate> delegateProvider) {
    return new HomeOnDemandViewModel_Factory(repositoryProvider, delegateProvider);
  }

  /**
   * Static path for building the view model from ready-made dependencies without providers.
   */
  public static HomeOnDemandViewModel newInstance(HomeOnDemandRepository repository,
      OnDemandEventsDelegate delegate) {
    return new HomeOnDemandViewModel(repository, delegate);
  }
}
