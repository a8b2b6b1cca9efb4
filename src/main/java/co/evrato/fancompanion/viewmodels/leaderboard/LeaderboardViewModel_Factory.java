/*
 * Builds LeaderboardViewModel instances for Dagger by taking a repository, a lobby helper and an
 * events delegate from three providers and passing them to the view model's constructor. The
 * providers are stored once, and each later get() call resolves every provider again and builds a
 * new view model.
 */
package co.evrato.fancompanion.viewmodels.leaderboard;

import co.evrato.fancompanion.data.leaderboard.LeaderboardRepository;
import co.evrato.fancompanion.util.LobbyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaderboardViewModel_Factory implements Factory<LeaderboardViewModel> {
  public final Provider<LeaderboardRepository> repositoryProvider;

  public final Provider<LobbyHelper> lobbyHelperProvider;

  public final Provider<LeaderboardEventsDelegate> eventsDelegateProvider;

  public LeaderboardViewModel_Factory(Provider<LeaderboardRepository> repositoryProvider,
      Provider<LobbyHelper> lobbyHelperProvider,
      Provider<LeaderboardEventsDelegate> eventsDelegateProvider) {
    this.repositoryProvider = repositoryProvider;
    this.lobbyHelperProvider = lobbyHelperProvider;
    this.eventsDelegateProvider = eventsDelegateProvider;
  }

  @Override
  public LeaderboardViewModel get() {
    // Providers are resolved in constructor-parameter order. Whether the same dependency objects
    // come back on each call depends on how each provider is bound.
    return newInstance(repositoryProvider.get(), lobbyHelperProvider.get(), eventsDelegateProvider.get());
  }

  public static LeaderboardViewModel_Factory create(
      Provider<LeaderboardRepository> repositoryProvider,
      Provider<LobbyHelper> lobbyHelperProvider,
      Provider<LeaderboardEventsDelegate> eventsDelegateProvider) {
    return new LeaderboardViewModel_Factory(repositoryProvider, lobbyHelperProvider, eventsDelegateProvider);
  }

  /**
   * Static, so code that already holds the dependencies can build the view model without
   * providers.
   */
  public static LeaderboardViewModel newInstance(LeaderboardRepository repository,
      LobbyHelper lobbyHelper, LeaderboardEventsDelegate eventsDelegate) {
    return new LeaderboardViewModel(repository, lobbyHelper, eventsDelegate);
  }
}
