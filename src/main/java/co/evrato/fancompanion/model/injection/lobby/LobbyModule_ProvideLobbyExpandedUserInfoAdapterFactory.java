/*
 * Adapts LobbyModule's provideLobbyExpandedUserInfoAdapter into a Factory with no inputs but the
 * module. Each get() asks the module again and rejects null, and DaggerLobbyComponent caches the
 * result with DoubleCheck.
 */
package co.evrato.fancompanion.model.injection.lobby;

import co.evrato.fancompanion.ui.apadters.LobbyExpandedUserInfoAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LobbyModule_ProvideLobbyExpandedUserInfoAdapterFactory implements Factory<LobbyExpandedUserInfoAdapter> {
    public final LobbyModule lobbyModule;

    public LobbyModule_ProvideLobbyExpandedUserInfoAdapterFactory(LobbyModule lobbyModuleParam) {
        this.lobbyModule = lobbyModuleParam;
    }

    public static LobbyModule_ProvideLobbyExpandedUserInfoAdapterFactory create(
            LobbyModule instance) {
        return new LobbyModule_ProvideLobbyExpandedUserInfoAdapterFactory(instance);
    }

    /**
     * A null adapter from the module throws NullPointerException with the message below.
     */
    public static LobbyExpandedUserInfoAdapter provideLobbyExpandedUserInfoAdapter(
            LobbyModule instance) {
        return Preconditions.checkNotNull(instance.provideLobbyExpandedUserInfoAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LobbyExpandedUserInfoAdapter get() {
        return provideLobbyExpandedUserInfoAdapter(lobbyModule);
    }
}
