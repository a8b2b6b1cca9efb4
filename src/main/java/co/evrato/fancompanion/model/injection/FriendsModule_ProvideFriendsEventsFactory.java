/*
 * Supplies a FriendsEventsDelegate by calling provideFriendsEvents on the held FriendsModule on
 * every get. It adds no caching of its own.
 */
package co.evrato.fancompanion.model.injection;

import co.evrato.fancompanion.viewmodels.friends.FriendsEventsDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FriendsModule_ProvideFriendsEventsFactory implements Factory<FriendsEventsDelegate> {
  public final FriendsModule module;
  public FriendsModule_ProvideFriendsEventsFactory(FriendsModule module) {
    this.module = module;
  }
  @Override
  public FriendsEventsDelegate get() {
    return provideFriendsEvents(module);
  }

  /**
   * create and the public constructor are interchangeable, since both just store the module.
   */
  public static FriendsModule_ProvideFriendsEventsFactory create(FriendsModule module) {
    return new FriendsModule_ProvideFriendsEventsFactory(module);
  }

  public static FriendsEventsDelegate provideFriendsEvents(FriendsModule instance) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideFriendsEvents(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
