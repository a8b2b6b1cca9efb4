/*
 * Supplies a GameActivityCache by passing the LiveLinesSelectedBtnDataFactory from its provider to
 * GameActivityModelModule.provideGameActivityCache. get() does no caching of its own; the
 * component wraps this factory in DoubleCheck to make the cache a single instance.
 */
package co.evrato.fancompanion.model.injection.game;

import co.evrato.fancompanion.data.cache.GameActivityCache;
import co.evrato.fancompanion.model.LiveLinesSelectedBtnDataFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameActivityModelModule_ProvideGameActivityCacheFactory
    implements Factory<GameActivityCache> {
  public final GameActivityModelModule module;

  public final Provider<LiveLinesSelectedBtnDataFactory>
      liveLinesSelectedBtnDataFactoryProvider;

  public GameActivityModelModule_ProvideGameActivityCacheFactory(
      GameActivityModelModule module,
      Provider<LiveLinesSelectedBtnDataFactory> liveLinesSelectedBtnDataFactoryProvider) {
    this.module = module;
    this.liveLinesSelectedBtnDataFactoryProvider = liveLinesSelectedBtnDataFactoryProvider;
  }

  @Override
  public GameActivityCache get() {
    // Resolves the factory provider on every call, then delegates to the static method so both
    // paths share the null check.
    return provideGameActivityCache(module, liveLinesSelectedBtnDataFactoryProvider.get());
  }

  public static GameActivityModelModule_ProvideGameActivityCacheFactory create(
      GameActivityModelModule module,
      Provider<LiveLinesSelectedBtnDataFactory> liveLinesSelectedBtnDataFactoryProvider) {
    return new GameActivityModelModule_ProvideGameActivityCacheFactory(
        module, liveLinesSelectedBtnDataFactoryProvider);
  }

  /**
   * Callable without a factory instance; throws NullPointerException with the given message if the
   * module method returns null.
   */
  public static GameActivityCache provideGameActivityCache(
      GameActivityModelModule instance,
      LiveLinesSelectedBtnDataFactory liveLinesSelectedBtnDataFactory) {
    return Preconditions.checkNotNull(
        instance.provideGameActivityCache(liveLinesSelectedBtnDataFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
