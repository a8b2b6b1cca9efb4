/*
 * Turns the module's provideHomeOnDemandRepository method into a Factory. get pulls a data storage
 * repository and a lobby helper and passes them to the module. The factory holds no instance;
 * DaggerOnDemandComponent puts DoubleCheck around it so one repository is shared per component.
 */
package co.evrato.fancompanion.model.injection.ondemandhomepage;

import co.evrato.fancompanion.data.DataStorageRepository;
import co.evrato.fancompanion.data.homeondemand.HomeOnDemandRepository;
import co.evrato.fancompanion.util.LobbyHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnDemandHomePageModule_ProvideHomeOnDemandRepositoryFactory implements Factory<HomeOnDemandRepository> {
  public final OnDemandHomePageModule module;

  public final Provider<DataStorageRepository> dataStorageRepositoryProvider;

  public final Provider<LobbyHelper> lobbyHelperProvider;

  public OnDemandHomePageModule_ProvideHomeOnDemandRepositoryFactory(
      OnDemandHomePageModule module,
      Provider<DataStorageRepository> dataStorageRepositoryProvider,
      Provider<LobbyHelper> lobbyHelperProvider) {
    this.module = module;
    this.dataStorageRepositoryProvider = dataStorageRepositoryProvider;
    this.lobbyHelperProvider = lobbyHelperProvider;
  }

  @Override
  public HomeOnDemandRepository get() {
    // Every call resolves both providers and asks the module for a repository, so uncached use
    // would build a new one each time.
    return provideHomeOnDemandRepository(module, dataStorageRepositoryProvider.get(), lobbyHelperProvider.get());
  }

  public static OnDemandHomePageModule_ProvideHomeOnDemandRepositoryFactory create(
      OnDemandHomePageModule module,
      Provider<DataStorageRepository> dataStorageRepositoryProvider,
      Provider<LobbyHelper> lobbyHelperProvider) {
    return new OnDemandHomePageModule_ProvideHomeOnDemandRepositoryFactory(module, dataStorageRepositoryProvider, lobbyHelperProvider);
  }

  /**
   * A null from the module throws NullPointerException with this message rather than handing null
   * to the view-model factory.
   */
  public static HomeOnDemandRepository provideHomeOnDemandRepository(OnDemandHomePageModule instance,
      DataStorageRepository dataStorageRepository, LobbyHelper lobbyHelper) {
    return Preconditions.checkNotNull(instance.provideHomeOnDemandRepository(dataStorageRepository, lobbyHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
