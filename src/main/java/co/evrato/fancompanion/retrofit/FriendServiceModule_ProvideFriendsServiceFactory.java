/*
 * Exposes FriendServiceModule.provideFriendsService as a Factory bound to one module instance.
 * Each get calls the module method again, and a null result is rejected with a
 * NullPointerException carrying the message.
 */
package co.evrato.fancompanion.retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FriendServiceModule_ProvideFriendsServiceFactory implements Factory<FriendsService> {
  /**
   * Fixed at creation, so every FriendsService from this factory comes from this same module
   * object.
   */
  public final FriendServiceModule module;

  public FriendServiceModule_ProvideFriendsServiceFactory(FriendServiceModule module) {
    this.module = module;
  }

  @Override
  public FriendsService get() {
    return provideFriendsService(module);
  }

  public static FriendServiceModule_ProvideFriendsServiceFactory create(FriendServiceModule module) {
    return new FriendServiceModule_ProvideFriendsServiceFactory(module);
  }

  /**
   * Static form for callers that already hold a module and need no factory object.
   */
  public static FriendsService provideFriendsService(FriendServiceModule instance) {
    return Preconditions.checkNotNull(instance.provideFriendsService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
