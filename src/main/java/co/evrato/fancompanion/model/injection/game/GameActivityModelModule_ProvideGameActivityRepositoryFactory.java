/*
 * Builds a GameActivityRepository from a DataStorageRepository, a GameActivityCache, a
 * LifeLinesMapper and a LiveLinesSelectedBtnDataFactory through
 * GameActivityModelModule.provideGameActivityRepository. The factory holds the module and four
 * providers. get() resolves each of them in turn and passes the values to the static helper, which
 * turns a null result into a NullPointerException. In the game component the cache and LiveLines
 * providers are the same memoized ones used elsewhere, so the repository shares those instances
 * instead of receiving fresh ones.
 */
package co.evrato.fancompanion.model.injection.game;

import co.evrato.fancompanion.data.DataStorageRepository;
import co.evrato.fancompanion.data.cache.GameActivityCache;
import co.evrato.fancompanion.data.game.GameActivityRepository;
import co.evrato.fancompanion.data.mappers.LifeLinesMapper;
import co.evrato.fancompanion.model.LiveLinesSelectedBtnDataFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameActivityModelModule_ProvideGameActivityRepositoryFactory
    implements Factory<GameActivityRepository> {
  public final GameActivityModelModule module;

  public final Provider<DataStorageRepository> dataStorageRepositoryProvider;

  public final Provider<GameActivityCache> gameActivityCacheProvider;

  public final Provider<LifeLinesMapper> lifeLinesMapperProvider;

  public final Provider<LiveLinesSelectedBtnDataFactory>
      liveLinesSelectedBtnDataFactoryProvider;

  public GameActivityModelModule_ProvideGameActivityRepositoryFactory(
      GameActivityModelModule module,
      Provider<DataStorageRepository> dataStorageRepositoryProvider,
      Provider<GameActivityCache> gameActivityCacheProvider,
      Provider<LifeLinesMapper> lifeLinesMapperProvider,
      Provider<LiveLinesSelectedBtnDataFactory> liveLinesSelectedBtnDataFactoryProvider) {
    this.module = module;
    this.dataStorageRepositoryProvider = dataStorageRepositoryProvider;
    this.gameActivityCacheProvider = gameActivityCacheProvider;
    this.lifeLinesMapperProvider = lifeLinesMapperProvider;
    this.liveLinesSelectedBtnDataFactoryProvider = liveLinesSelectedBtnDataFactoryProvider;
  }

  @Override
  public GameActivityRepository get() {
    // Resolves all four providers on each call; whether those values are shared depends on the
    // providers passed to create, not on this class.
    return provideGameActivityRepository(
        module,
        dataStorageRepositoryProvider.get(),
        gameActivityCacheProvider.get(),
        lifeLinesMapperProvider.get(),
        liveLinesSelectedBtnDataFactoryProvider.get());
  }

  /**
   * The game component passes its DoubleCheck cache provider here, so the repository gets the same
   * cache that the activity also receives.
   */
  public static GameActivityModelModule_ProvideGameActivityRepositoryFactory create(
      GameActivityModelModule module,
      Provider<DataStorageRepository> dataStorageRepositoryProvider,
      Provider<GameActivityCache> gameActivityCacheProvider,
      Provider<LifeLinesMapper> lifeLinesMapperProvider,
      Provider<LiveLinesSelectedBtnDataFactory> liveLinesSelectedBtnDataFactoryProvider) {
    return new GameActivityModelModule_ProvideGameActivityRepositoryFactory(
        module,
        dataStorageRepositoryProvider,
        gameActivityCacheProvider,
        lifeLinesMapperProvider,
        liveLinesSelectedBtnDataFactoryProvider);
  }

  /**
   * Usable directly with dependencies that are already resolved; a null from the module is
   * rejected with NullPointerException.
   */
  public static GameActivityRepository provideGameActivityRepository(
      GameActivityModelModule instance,
      DataStorageRepository dataStorageRepository,
      GameActivityCache gameActivityCache,
      LifeLinesMapper lifeLinesMapper,
      LiveLinesSelectedBtnDataFactory liveLinesSelectedBtnDataFactory) {
    return Preconditions.checkNotNull(
        instance.provideGameActivityRepository(
            dataStorageRepository,
            gameActivityCache,
            lifeLinesMapper,
            liveLinesSelectedBtnDataFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
