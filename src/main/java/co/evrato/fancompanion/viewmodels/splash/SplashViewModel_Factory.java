/*
 * Gives Dagger a way to build SplashViewModel: the single DataStorageRepository provider is kept,
 * and every get() call resolves it and passes the result to a new SplashViewModel.
 */
package co.evrato.fancompanion.viewmodels.splash;

import co.evrato.fancompanion.data.DataStorageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  public final Provider<DataStorageRepository> repositoryProvider;

  public SplashViewModel_Factory(Provider<DataStorageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SplashViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static SplashViewModel_Factory create(
      Provider<DataStorageRepository> repositoryProvider) {
    return new SplashViewModel_Factory(repositoryProvider);
  }

  /**
   * Skips the provider when a repository is already available.
   */
  public static SplashViewModel newInstance(DataStorageRepository repository) {
    return new SplashViewModel(repository);
  }
}
