/*
 * Exposes FriendsModule.provideFriendsRepository as a Dagger Factory. get() resolves the data
 * storage repository and a FriendsManager and passes them, with the stored module, to the static
 * helper. In DaggerFriendsComponent it is wrapped in DoubleCheck, so one repository is built per
 * component on first use.
 */
package co.evrato.fancompanion.model.injection.friends;

import co.evrato.fancompanion.data.DataStorageRepository;
import co.evrato.fancompanion.data.friends.FriendsRepository;
import co.evrato.fancompanion.util.FriendsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FriendsModule_ProvideFriendsRepositoryFactory implements Factory<FriendsRepository> {
  public final FriendsModule module;

  public final Provider<DataStorageRepository> dataStorageRepositoryProvider;

  public final Provider<FriendsManager> friendsManagerProvider;

  public FriendsModule_ProvideFriendsRepositoryFactory(FriendsModule module,
      Provider<DataStorageRepository> dataStorageRepositoryProvider,
      Provider<FriendsManager> friendsManagerProvider) {
    this.module = module;
    this.dataStorageRepositoryProvider = dataStorageRepositoryProvider;
    this.friendsManagerProvider = friendsManagerProvider;
  }

  @Override
  public FriendsRepository get() {
    // friendsManagerProvider is unscoped in the friends component, so each call here builds a new
    // FriendsManager and a new FriendServiceModule behind it.
    return provideFriendsRepository(module, dataStorageRepositoryProvider.get(), friendsManagerProvider.get());
  }

  public static FriendsModule_ProvideFriendsRepositoryFactory create(FriendsModule module,
      Provider<DataStorageRepository> dataStorageRepositoryProvider,
      Provider<FriendsManager> friendsManagerProvider) {
    return new FriendsModule_ProvideFriendsRepositoryFactory(module, dataStorageRepositoryProvider, friendsManagerProvider);
  }

  public static FriendsRepository provideFriendsRepository(FriendsModule instance,
      DataStorageRepository dataStorageRepository, FriendsManager friendsManager) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideFriendsRepository(dataStorageRepository, friendsManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
