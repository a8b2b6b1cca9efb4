/*
 * Dagger members injector that assigns a LeaderboardModule's leaderboardServiceModule field from a
 * provider. create wraps the provider, and injectMembers resolves it once per call and writes the
 * field through the static helper.
 */
package co.evrato.fancompanion.model.injection.leaderboard;

import co.evrato.fancompanion.retrofit.LeaderboardServiceModule;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LeaderboardModule_MembersInjector implements MembersInjector<LeaderboardModule> {
  public final Provider<LeaderboardServiceModule> leaderboardServiceModuleProvider;

  public LeaderboardModule_MembersInjector(
      Provider<LeaderboardServiceModule> leaderboardServiceModuleProvider) {
    this.leaderboardServiceModuleProvider = leaderboardServiceModuleProvider;
  }

  public static MembersInjector<LeaderboardModule> create(
      Provider<LeaderboardServiceModule> leaderboardServiceModuleProvider) {
    return new LeaderboardModule_MembersInjector(leaderboardServiceModuleProvider);
  }

  @Override
  public void injectMembers(LeaderboardModule instance) {
    injectLeaderboardServiceModule(instance, leaderboardServiceModuleProvider.get());
  }

  // The annotation records the target field's fully qualified name. Because the static method
  // writes that field directly, the field must keep that name and stay accessible from this
  // package.
  @InjectedFieldSignature("co.evrato.fancompanion.model.injection.leaderboard.LeaderboardModule.leaderboardServiceModule")
  public static void injectLeaderboardServiceModule(LeaderboardModule instance,
      LeaderboardServiceModule leaderboardServiceModule) {
    // Overwrites any earlier value, and a null from the provider is stored as is.
    instance.leaderboardServiceModule = leaderboardServiceModule;
  }
}
