/*
 * Builds the game screen's GameActivityModel from a repository, a SoundPoolDelegate and a
 * DisplayModeProjectsDelegate by calling GameActivityModelModule.provideGameActivityModel. create
 * stores the module and three providers. get resolves each provider and passes the results to the
 * static helper, which also rejects a null model. No instance is kept here, so repeated get()
 * calls build a new model each time unless the caller memoizes, as the component does with
 * DoubleCheck.
 */
package co.evrato.fancompanion.model.injection.game;

import co.evrato.fancompanion.data.game.GameActivityRepository;
import co.evrato.fancompanion.ui.game.viewmodel.GameActivityModel;
import co.evrato.fancompanion.ui.game.viewmodel.SoundPoolDelegate;
import co.evrato.fancompanion.util.DisplayModeProjectsDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameActivityModelModule_ProvideGameActivityModelFactory
    implements Factory<GameActivityModel> {
  public final GameActivityModelModule module;

  public final Provider<GameActivityRepository> gameActivityRepositoryProvider;

  public final Provider<SoundPoolDelegate> soundPoolDelegateProvider;

  public final Provider<DisplayModeProjectsDelegate> displayModeProjectsDelegateProvider;

  /**
   * Stores references only; nothing is resolved until get().
   */
  public GameActivityModelModule_ProvideGameActivityModelFactory(
      GameActivityModelModule module,
      Provider<GameActivityRepository> gameActivityRepositoryProvider,
      Provider<SoundPoolDelegate> soundPoolDelegateProvider,
      Provider<DisplayModeProjectsDelegate> displayModeProjectsDelegateProvider) {
    this.module = module;
    this.gameActivityRepositoryProvider = gameActivityRepositoryProvider;
    this.soundPoolDelegateProvider = soundPoolDelegateProvider;
    this.displayModeProjectsDelegateProvider = displayModeProjectsDelegateProvider;
  }

  @Override
  public GameActivityModel get() {
    // Providers are resolved in argument order, starting with the repository; an exception from
    // any of them stops the rest and no model is built.
    return provideGameActivityModel(
        module,
        gameActivityRepositoryProvider.get(),
        soundPoolDelegateProvider.get(),
        displayModeProjectsDelegateProvider.get());
  }

  public static GameActivityModelModule_ProvideGameActivityModelFactory create(
      GameActivityModelModule module,
      Provider<GameActivityRepository> gameActivityRepositoryProvider,
      Provider<SoundPoolDelegate> soundPoolDelegateProvider,
      Provider<DisplayModeProjectsDelegate> displayModeProjectsDelegateProvider) {
    return new GameActivityModelModule_ProvideGameActivityModelFactory(
        module,
        gameActivityRepositoryProvider,
        soundPoolDelegateProvider,
        displayModeProjectsDelegateProvider);
  }

  /**
   * Static so the module method can be called with values that are already resolved; a null result
   * throws NullPointerException carrying the message.
   */
  public static GameActivityModel provideGameActivityModel(
      GameActivityModelModule instance,
      GameActivityRepository gameActivityRepository,
      SoundPoolDelegate soundPoolDelegate,
      DisplayModeProjectsDelegate modeProjectsDelegate) {
    return Preconditions.checkNotNull(
        instance.provideGameActivityModel(
            gameActivityRepository, soundPoolDelegate, modeProjectsDelegate),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
