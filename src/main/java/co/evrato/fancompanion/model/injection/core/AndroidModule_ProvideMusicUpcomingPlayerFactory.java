/*
 * Supplies a MusicUpcomingPlayer built from two dependencies, the RMApplication and a
 * DisplayModeProjectsDelegate. Each get() resolves both providers and passes the results to
 * AndroidModule's provider method. The same DisplayModeProjectsDelegate type also feeds the
 * LobbyHelper factory, so both objects depend on whatever binding the graph supplies for it.
 */
package co.evrato.fancompanion.model.injection.core;

import co.evrato.fancompanion.RMApplication;
import co.evrato.fancompanion.util.DisplayModeProjectsDelegate;
import co.evrato.fancompanion.util.MusicUpcomingPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideMusicUpcomingPlayerFactory implements Factory<MusicUpcomingPlayer> {
  public final AndroidModule androidModule;

  public final Provider<RMApplication> applicationProvider;

  /**
   * This provider is resolved on every get(), not once, so how it is scoped decides whether
   * players share one delegate.
   */
  public final Provider<DisplayModeProjectsDelegate> displayModeProjectsDelegateProvider;

  public AndroidModule_ProvideMusicUpcomingPlayerFactory(AndroidModule androidModule,
      Provider<RMApplication> applicationProvider,
      Provider<DisplayModeProjectsDelegate> displayModeProjectsDelegateProvider) {
    this.androidModule = androidModule;
    this.applicationProvider = applicationProvider;
    this.displayModeProjectsDelegateProvider = displayModeProjectsDelegateProvider;
  }

  @Override
  public MusicUpcomingPlayer get() {
    // Java evaluates arguments left to right, so the application provider is queried before the
    // delegate provider; any side effects of those lookups happen in that order.
    return provideMusicUpcomingPlayer(androidModule, applicationProvider.get(), displayModeProjectsDelegateProvider.get());
  }

  /**
   * The static create method builds the same factory as the constructor.
   */
  public static AndroidModule_ProvideMusicUpcomingPlayerFactory create(AndroidModule androidModule,
      Provider<RMApplication> applicationProvider,
      Provider<DisplayModeProjectsDelegate> displayModeProjectsDelegateProvider) {
    return new AndroidModule_ProvideMusicUpcomingPlayerFactory(androidModule, applicationProvider, displayModeProjectsDelegateProvider);
  }

  public static MusicUpcomingPlayer provideMusicUpcomingPlayer(AndroidModule androidModule,
      RMApplication application, DisplayModeProjectsDelegate displayModeProjectsDelegate) {
    // A null from the module becomes a NullPointerException here instead of a null player.
    return Preconditions.checkNotNull(
        androidModule.provideMusicUpcomingPlayer(application, displayModeProjectsDelegate), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
