/*
 * Fills the friendServiceModule field of an existing FriendsManager. injectMembers takes a fresh
 * value from the provider on each call, while the static injectFriendServiceModule writes a value
 * the caller already has, as the factory does; the annotation names the field being written.
 */
package co.evrato.fancompanion.util;

import co.evrato.fancompanion.retrofit.FriendServiceModule;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class FriendsManager_MembersInjector implements MembersInjector<FriendsManager> {
  public final Provider<FriendServiceModule> friendServiceModuleProvider;

  public FriendsManager_MembersInjector(Provider<FriendServiceModule> friendServiceModuleProvider) {
    this.friendServiceModuleProvider = friendServiceModuleProvider;
  }

  public static MembersInjector<FriendsManager> create(
      Provider<FriendServiceModule> friendServiceModuleProvider) {
    return new FriendsManager_MembersInjector(friendServiceModuleProvider);
  }

  @Override
  public void injectMembers(FriendsManager instance) {
    injectFriendServiceModule(instance, friendServiceModuleProvider.get());
  }

  @InjectedFieldSignature("co.evrato.fancompanion.util.FriendsManager.friendServiceModule")
  public static void injectFriendServiceModule(FriendsManager instance,
      FriendServiceModule friendServiceModule) {
    // Overwrites any value already in the field.
    instance.friendServiceModule = friendServiceModule;
  }
}
