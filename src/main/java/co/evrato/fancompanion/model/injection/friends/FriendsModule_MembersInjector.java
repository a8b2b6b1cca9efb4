/*
 * Injects the friendServiceModule field of a FriendsModule from a provider. injectMembers resolves
 * the provider, and the static injectFriendServiceModule assigns the field.
 */
package co.evrato.fancompanion.model.injection.friends;

import co.evrato.fancompanion.retrofit.FriendServiceModule;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class FriendsModule_MembersInjector implements MembersInjector<FriendsModule> {
  public final Provider<FriendServiceModule> friendServiceModuleProvider;

  public FriendsModule_MembersInjector(
      Provider<FriendServiceModule> friendServiceModuleProvider) {
    this.friendServiceModuleProvider = friendServiceModuleProvider;
  }

  public static MembersInjector<FriendsModule> create(
      Provider<FriendServiceModule> friendServiceModuleProvider) {
    return new FriendsModule_MembersInjector(friendServiceModuleProvider);
  }

  @Override
  public void injectMembers(FriendsModule instance) {
    // The provider is called on each injection, so injecting the same module twice can replace the
    // field with a different instance.
    injectFriendServiceModule(instance, friendServiceModuleProvider.get());
  }

  @InjectedFieldSignature("co.evrato.fancompanion.model.injection.friends.FriendsModule.friendServiceModule")
  public static void injectFriendServiceModule(FriendsModule instance,
      FriendServiceModule friendServiceModule) {
    // Writes the field directly, so the field must stay non-private and visible from this package;
    // the annotation above records its fully qualified name.
    instance.friendServiceModule = friendServiceModule;
  }
}
