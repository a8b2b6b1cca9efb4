/*
 * Exposes FriendsModule.bindFriendsViewModel as a Dagger Factory of ViewModelProvider.Factory.
 * get() resolves the friends repository and the friends events delegate and passes them to the
 * module through the static helper. DaggerFriendsComponent wraps this factory in DoubleCheck, so
 * there the module method runs once per component.
 */
package co.evrato.fancompanion.model.injection.friends;

import androidx.lifecycle.ViewModelProvider;

import co.evrato.fancompanion.data.friends.FriendsRepository;
import co.evrato.fancompanion.viewmodels.friends.FriendsEventsDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FriendsModule_BindFriendsViewModelFactory implements Factory<ViewModelProvider.Factory> {
  public final FriendsModule module;

  public final Provider<FriendsRepository> friendsRepositoryProvider;

  public final Provider<FriendsEventsDelegate> friendsEventsDelegateProvider;

  public FriendsModule_BindFriendsViewModelFactory(FriendsModule module,
      Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<FriendsEventsDelegate> friendsEventsDelegateProvider) {
    this.module = module;
    this.friendsRepositoryProvider = friendsRepositoryProvider;
    this.friendsEventsDelegateProvider = friendsEventsDelegateProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Each call resolves both providers again, the repository first and then the events delegate.
    return bindFriendsViewModel(module, friendsRepositoryProvider.get(), friendsEventsDelegateProvider.get());
  }

  public static FriendsModule_BindFriendsViewModelFactory create(FriendsModule module,
      Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<FriendsEventsDelegate> friendsEventsDelegateProvider) {
    return new FriendsModule_BindFriendsViewModelFactory(module, friendsRepositoryProvider, friendsEventsDelegateProvider);
  }

  public static ViewModelProvider.Factory bindFriendsViewModel(FriendsModule instance,
      FriendsRepository friendsRepository, FriendsEventsDelegate friendsEventsDelegate) {
    // A null result from the module becomes a NullPointerException with this message; the returned
    // factory is always non-null.
    return Preconditions.checkNotNull(instance.bindFriendsViewModel(friendsRepository, friendsEventsDelegate), "Cannot return null from a non-@Nullable @Provides method");
  }
}
