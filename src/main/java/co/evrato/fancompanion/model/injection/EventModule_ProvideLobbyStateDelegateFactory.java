/*
 * Supplies a LobbyStateDelegate by first asking repositoryProvider for a DataStorageRepository and
 * then passing it to EventModule.provideLobbyStateDelegate. Nothing is cached here, so each get
 * asks the repository provider again and calls the module again.
 */
package co.evrato.fancompanion.model.injection;

import co.evrato.fancompanion.data.DataStorageRepository;
import co.evrato.fancompanion.viewmodels.lobby.LobbyStateDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventModule_ProvideLobbyStateDelegateFactory implements Factory<LobbyStateDelegate> {
  public final EventModule module;
  public final Provider<DataStorageRepository> repositoryProvider;

  public EventModule_ProvideLobbyStateDelegateFactory(EventModule module, Provider<DataStorageRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LobbyStateDelegate get() {
    // The repository is fetched before the module method runs, so a failure in the repository
    // provider stops the call before the module is used.
    return provideLobbyStateDelegate(module, repositoryProvider.get());
  }

  public static EventModule_ProvideLobbyStateDelegateFactory create(EventModule module, Provider<DataStorageRepository> repositoryProvider) {
    return new EventModule_ProvideLobbyStateDelegateFactory(module, repositoryProvider);
  }

  public static LobbyStateDelegate provideLobbyStateDelegate(EventModule instance, DataStorageRepository repositoryParam) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLobbyStateDelegate(repositoryParam), "Cannot return null from a non-@Nullable @Provides method");
  }
}
