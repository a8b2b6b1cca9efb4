/*
 * Adapts LeaderboardModule.bindFriendsViewModel into a Dagger Factory of
 * ViewModelProvider.Factory. The component wraps it in DoubleCheck, so get effectively runs once
 * per component. The class itself caches nothing and builds a fresh result on every get.
 */
package co.evrato.fancompanion.model.injection.leaderboard;

import androidx.lifecycle.ViewModelProvider;

import co.evrato.fancompanion.data.leaderboard.LeaderboardRepository;
import co.evrato.fancompanion.util.LobbyHelper;
import co.evrato.fancompanion.viewmodels.leaderboard.LeaderboardEventsDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LeaderboardModule_BindFriendsViewModelFactory implements Factory<ViewModelProvider.Factory> {
  public final LeaderboardModule module;

  public final Provider<LeaderboardRepository> repositoryProvider;

  public final Provider<LobbyHelper> lobbyHelperProvider;

  public final Provider<LeaderboardEventsDelegate> leaderboardEventsDelegateProvider;

  public LeaderboardModule_BindFriendsViewModelFactory(LeaderboardModule module,
      Provider<LeaderboardRepository> repositoryProvider,
      Provider<LobbyHelper> lobbyHelperProvider,
      Provider<LeaderboardEventsDelegate> leaderboardEventsDelegateProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.lobbyHelperProvider = lobbyHelperProvider;
    this.leaderboardEventsDelegateProvider = leaderboardEventsDelegateProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Each call resolves all three dependencies in argument order before calling the module. An
    // exception from the repository provider therefore surfaces before the lobby helper is
    // fetched.
    return bindFriendsViewModel(module, repositoryProvider.get(), lobbyHelperProvider.get(), leaderboardEventsDelegateProvider.get());
  }

  public static LeaderboardModule_BindFriendsViewModelFactory create(LeaderboardModule module,
      Provider<LeaderboardRepository> repositoryProvider,
      Provider<LobbyHelper> lobbyHelperProvider,
      Provider<LeaderboardEventsDelegate> leaderboardEventsDelegateProvider) {
    return new LeaderboardModule_BindFriendsViewModelFactory(module, repositoryProvider, lobbyHelperProvider, leaderboardEventsDelegateProvider);
  }

  // Static entry point that calls the module method and turns a null return into a
  // NullPointerException with the shown message, so consumers never receive a null factory.
  public static ViewModelProvider.Factory bindFriendsViewModel(LeaderboardModule instance,
      LeaderboardRepository repository, LobbyHelper lobbyHelper,
      LeaderboardEventsDelegate leaderboardEventsDelegate) {
    return Preconditions.checkNotNull(instance.bindFriendsViewModel(repository, lobbyHelper, leaderboardEventsDelegate), "Cannot return null from a non-@Nullable @Provides method");
  }
}
