/*
 * Creates FriendsViewModel instances for Dagger, pairing a FriendsRepository with a
 * FriendsEventsDelegate taken from two providers.
 */
package co.evrato.fancompanion.viewmodels.friends;

import co.evrato.fancompanion.data.friends.FriendsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendsViewModel_Factory implements Factory<FriendsViewModel> {
  public final Provider<FriendsRepository> repositoryProvider;

  public final Provider<FriendsEventsDelegate> delegateProvider;

  public FriendsViewModel_Factory(Provider<FriendsRepository> repositoryProvider,
      Provider<FriendsEventsDelegate> delegateProvider) {
    this.repositoryProvider = repositoryProvider;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public FriendsViewModel get() {
    // Each get returns a new view model, and the repository provider is queried before the
    // delegate provider.
    return newInstance(repositoryProvider.get(), delegateProvider.get());
  }

  /**
   * Static form of the constructor.
   */
  public static FriendsViewModel_Factory create(Provider<FriendsRepository> repositoryProvider,
      Provider<FriendsEventsDelegate> delegateProvider) {
    return new FriendsViewModel_Factory(repositoryProvider, delegateProvider);
  }

  /**
   * Builds the view model from dependencies already in hand, skipping the providers.
   */
  public static FriendsViewModel newInstance(FriendsRepository repository,
      FriendsEventsDelegate delegate) {
    return new FriendsViewModel(repository, delegate);
  }
}
