/*
 * Dagger factory for LeaderboardModule.provideLeaderboardRepository, which combines a
 * DataStorageRepository and a LeaderboardManager into a LeaderboardRepository.
 * DaggerLeaderboardComponent wraps it in DoubleCheck to keep one repository per component; on its
 * own, this class builds a new repository on every get.
 */
package co.evrato.fancompanion.model.injection.leaderboard;

import co.evrato.fancompanion.data.DataStorageRepository;
import co.evrato.fancompanion.data.leaderboard.LeaderboardRepository;
import co.evrato.fancompanion.util.LeaderboardManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LeaderboardModule_ProvideLeaderboardRepositoryFactory implements Factory<LeaderboardRepository> {
  public final LeaderboardModule module;

  public final Provider<DataStorageRepository> dataStorageRepositoryProvider;

  public final Provider<LeaderboardManager> leaderboardManagerProvider;

  public LeaderboardModule_ProvideLeaderboardRepositoryFactory(LeaderboardModule module,
      Provider<DataStorageRepository> dataStorageRepositoryProvider,
      Provider<LeaderboardManager> leaderboardManagerProvider) {
    this.module = module;
    this.dataStorageRepositoryProvider = dataStorageRepositoryProvider;
    this.leaderboardManagerProvider = leaderboardManagerProvider;
  }

  @Override
  public LeaderboardRepository get() {
    // Both providers are resolved on each call. As wired in DaggerLeaderboardComponent, the
    // LeaderboardManager provider is unscoped, so each call here also builds a new
    // LeaderboardManager and LeaderboardServiceModule.
    return provideLeaderboardRepository(module, dataStorageRepositoryProvider.get(), leaderboardManagerProvider.get());
  }

  public static LeaderboardModule_ProvideLeaderboardRepositoryFactory create(
      LeaderboardModule module,
      Provider<DataStorageRepository> dataStorageRepositoryProvider,
      Provider<LeaderboardManager> leaderboardManagerProvider) {
    return new LeaderboardModule_ProvideLeaderboardRepositoryFactory(module, dataStorageRepositoryProvider, leaderboardManagerProvider);
  }

  // A null repository fails here with NullPointerException instead of later, inside the view model
  // factory that receives it.
  public static LeaderboardRepository provideLeaderboardRepository(LeaderboardModule instance,
      DataStorageRepository dataStorageRepository, LeaderboardManager helper) {
    return Preconditions.checkNotNull(instance.provideLeaderboardRepository(dataStorageRepository, helper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
