/*
 * Adapts LobbyModule's provideLobbyData into a Factory for LobbyRepository, built from a
 * DataStorageRepository, a LobbyHelper and a DisplayModeProjectsDelegate. get() pulls one value
 * from each provider and calls the module, turning a null result into a NullPointerException. It
 * keeps no instance, so DaggerLobbyComponent wraps it in DoubleCheck to get one repository per
 * component.
 */
package co.evrato.fancompanion.model.injection.lobby;

import co.evrato.fancompanion.data.DataStorageRepository;
import co.evrato.fancompanion.data.lobby.LobbyRepository;
import co.evrato.fancompanion.util.DisplayModeProjectsDelegate;
import co.evrato.fancompanion.util.LobbyHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LobbyModule_ProvideLobbyDataFactory implements Factory<LobbyRepository> {
    public final LobbyModule lobbyModule;

    public final Provider<DataStorageRepository> dataStorageRepositoryProvider;

    public final Provider<DisplayModeProjectsDelegate> displayModeProjectsDelegateProvider;

    public final Provider<LobbyHelper> lobbyHelperProvider;

    /**
     * Takes storage, helper, then delegate; the field declarations are ordered differently, but
     * the distinct Provider types catch any swapped arguments at compile time.
     */
    public LobbyModule_ProvideLobbyDataFactory(LobbyModule lobbyModuleParam,
            Provider<DataStorageRepository> dataStorageRepositoryProviderParam,
            Provider<LobbyHelper> lobbyHelperProviderParam,
            Provider<DisplayModeProjectsDelegate> displayModeProjectsDelegateProviderParam) {
        this.lobbyModule = lobbyModuleParam;
        this.dataStorageRepositoryProvider = dataStorageRepositoryProviderParam;
        this.lobbyHelperProvider = lobbyHelperProviderParam;
        this.displayModeProjectsDelegateProvider = displayModeProjectsDelegateProviderParam;
    }

    public static LobbyModule_ProvideLobbyDataFactory create(LobbyModule instance,
            Provider<DataStorageRepository> dataStorageRepositoryProvider,
            Provider<LobbyHelper> lobbyHelperProvider,
            Provider<DisplayModeProjectsDelegate> displayModeProjectsDelegateProvider) {
        return new LobbyModule_ProvideLobbyDataFactory(instance, dataStorageRepositoryProvider, lobbyHelperProvider, displayModeProjectsDelegateProvider);
    }

    /**
     * Direct route for a caller that already holds the three inputs; it applies the same null
     * check as get().
     */
    public static LobbyRepository provideLobbyData(LobbyModule instance,
            DataStorageRepository dataStorageRepository, LobbyHelper lobbyHelper,
            DisplayModeProjectsDelegate displayModeProjectsDelegate) {
        return Preconditions.checkNotNull(instance.provideLobbyData(dataStorageRepository, lobbyHelper, displayModeProjectsDelegate), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LobbyRepository get() {
        return provideLobbyData(lobbyModule, dataStorageRepositoryProvider.get(), lobbyHelperProvider.get(), displayModeProjectsDelegateProvider.get());
    }
}
