/*
 * Supplies a LobbyHelper that depends on a DataStorageRepository and a
 * DisplayModeProjectsDelegate. Each get() resolves both providers and passes them to CoreModule's
 * provideLobbyHelper, then rejects a null result. The repository type is also consumed by the
 * WebViewHelper factory, and the delegate type by the MusicUpcomingPlayer factory, so those
 * bindings are shared inputs across several helpers.
 */
package co.evrato.fancompanion.model.injection.core;

import co.evrato.fancompanion.data.DataStorageRepository;
import co.evrato.fancompanion.util.DisplayModeProjectsDelegate;
import co.evrato.fancompanion.util.LobbyHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideLobbyHelperFactory implements Factory<LobbyHelper> {
  public final CoreModule coreModule;

  /**
   * This provider is resolved on every get(), so whether lobby helpers share one repository
   * depends on that binding's scope.
   */
  public final Provider<DataStorageRepository> dataStorageRepositoryProvider;

  public final Provider<DisplayModeProjectsDelegate> displayModeProjectsDelegateProvider;

  public CoreModule_ProvideLobbyHelperFactory(CoreModule coreModule,
      Provider<DataStorageRepository> dataStorageRepositoryProvider,
      Provider<DisplayModeProjectsDelegate> displayModeProjectsDelegateProvider) {
    this.coreModule = coreModule;
    this.dataStorageRepositoryProvider = dataStorageRepositoryProvider;
    this.displayModeProjectsDelegateProvider = displayModeProjectsDelegateProvider;
  }

  @Override
  public LobbyHelper get() {
    // The repository is resolved before the delegate, following Java's left-to-right argument
    // evaluation.
    return provideLobbyHelper(coreModule, dataStorageRepositoryProvider.get(), displayModeProjectsDelegateProvider.get());
  }

  /**
   * The static create method builds the same factory as the constructor.
   */
  public static CoreModule_ProvideLobbyHelperFactory create(CoreModule coreModule,
      Provider<DataStorageRepository> dataStorageRepositoryProvider,
      Provider<DisplayModeProjectsDelegate> displayModeProjectsDelegateProvider) {
    return new CoreModule_ProvideLobbyHelperFactory(coreModule, dataStorageRepositoryProvider, displayModeProjectsDelegateProvider);
  }

  public static LobbyHelper provideLobbyHelper(CoreModule coreModule,
      DataStorageRepository dataStorageRepository,
      DisplayModeProjectsDelegate displayModeProjectsDelegate) {
    // A null LobbyHelper from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        coreModule.provideLobbyHelper(dataStorageRepository, displayModeProjectsDelegate), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
