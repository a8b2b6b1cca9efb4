/*
 * Creates FriendsManager objects by field injection: get builds one with the no-argument
 * constructor, then sets its friendServiceModule from the provider through
 * FriendsManager_MembersInjector. newInstance alone returns an object whose field is not set yet,
 * and each call to get gives a new manager.
 */
package co.evrato.fancompanion.util;

import co.evrato.fancompanion.retrofit.FriendServiceModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendsManager_Factory implements Factory<FriendsManager> {
  public final Provider<FriendServiceModule> friendServiceModuleProvider;

  public FriendsManager_Factory(Provider<FriendServiceModule> friendServiceModuleProvider) {
    this.friendServiceModuleProvider = friendServiceModuleProvider;
  }

  @Override
  public FriendsManager get() {
    FriendsManager instance = newInstance();
    FriendsManager_MembersInjector.injectFriendServiceModule(instance, friendServiceModuleProvider.get());
    return instance;
  }

  public static FriendsManager_Factory create(
      Provider<FriendServiceModule> friendServiceModuleProvider) {
    return new FriendsManager_Factory(friendServiceModuleProvider);
  }

  public static FriendsManager newInstance() {
    return new FriendsManager();
  }
}
