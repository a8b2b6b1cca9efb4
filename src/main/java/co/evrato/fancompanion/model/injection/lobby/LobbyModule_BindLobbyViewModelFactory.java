/*
 * Turns LobbyModule's bindLobbyViewModel into a Factory that yields a ViewModelProvider.Factory.
 * It holds the module and five providers, and each get() pulls one value from every provider and
 * passes them to the module. A null result from the module throws NullPointerException. The
 * factory does no caching itself; DaggerLobbyComponent wraps it in DoubleCheck.
 */
package co.evrato.fancompanion.model.injection.lobby;

import androidx.lifecycle.ViewModelProvider;

import co.evrato.fancompanion.data.lobby.LobbyRepository;
import co.evrato.fancompanion.ui.CustomBackgroundImagesFactory;
import co.evrato.fancompanion.ui.CustomMaterialButtonParameters;
import co.evrato.fancompanion.ui.CustomTextViewsFactory;
import co.evrato.fancompanion.ui.apadters.LobbyExpandedUserInfoAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LobbyModule_BindLobbyViewModelFactory implements Factory<ViewModelProvider.Factory> {
    public final LobbyModule lobbyModule;

    public final Provider<CustomBackgroundImagesFactory> customBackgroundImagesFactoryProvider;

    public final Provider<CustomMaterialButtonParameters> customMaterialButtonParametersProvider;

    public final Provider<CustomTextViewsFactory> customTextViewsFactoryProvider;

    public final Provider<LobbyExpandedUserInfoAdapter> lobbyExpandedUserInfoAdapterProvider;

    public final Provider<LobbyRepository> lobbyRepositoryProvider;

    /**
     * The parameter order (adapter, repository, button parameters, text views, background images)
     * differs from the field order. Every Provider has a different type argument, so passing two
     * of them in the wrong order fails to compile.
     */
    public LobbyModule_BindLobbyViewModelFactory(LobbyModule lobbyModuleParam,
            Provider<LobbyExpandedUserInfoAdapter> lobbyExpandedUserInfoAdapterProviderParam,
            Provider<LobbyRepository> lobbyDataProviderParam,
            Provider<CustomMaterialButtonParameters> customMaterialButtonParametersProviderParam,
            Provider<CustomTextViewsFactory> customTextViewsFactoryProviderParam,
            Provider<CustomBackgroundImagesFactory> customBackgroundImagesFactoryProviderParam) {
        this.lobbyModule = lobbyModuleParam;
        this.lobbyExpandedUserInfoAdapterProvider = lobbyExpandedUserInfoAdapterProviderParam;
        // The repository provider arrives as lobbyDataProviderParam and is stored under the
        // repository name; both refer to the same Provider.
        this.lobbyRepositoryProvider = lobbyDataProviderParam;
        this.customMaterialButtonParametersProvider = customMaterialButtonParametersProviderParam;
        this.customTextViewsFactoryProvider = customTextViewsFactoryProviderParam;
        this.customBackgroundImagesFactoryProvider = customBackgroundImagesFactoryProviderParam;
    }

    /**
     * Lets a caller that already holds the five values skip the providers; the module's result is
     * passed through Preconditions.checkNotNull, so null becomes a NullPointerException with the
     * message below.
     */
    public static ViewModelProvider.Factory bindLobbyViewModel(LobbyModule instance,
            LobbyExpandedUserInfoAdapter lobbyExpandedUserInfoAdapter,
            LobbyRepository lobbyData,
            CustomMaterialButtonParameters customMaterialButtonParameters,
            CustomTextViewsFactory customTextViewsFactory,
            CustomBackgroundImagesFactory customBackgroundImagesFactory) {
        return Preconditions.checkNotNull(instance.bindLobbyViewModel(lobbyExpandedUserInfoAdapter, lobbyData, customMaterialButtonParameters, customTextViewsFactory, customBackgroundImagesFactory), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same as calling the constructor, with the same argument order.
     */
    public static LobbyModule_BindLobbyViewModelFactory create(LobbyModule instance,
            Provider<LobbyExpandedUserInfoAdapter> lobbyExpandedUserInfoAdapterProvider,
            Provider<LobbyRepository> lobbyDataProvider,
            Provider<CustomMaterialButtonParameters> customMaterialButtonParametersProvider,
            Provider<CustomTextViewsFactory> customTextViewsFactoryProvider,
            Provider<CustomBackgroundImagesFactory> customBackgroundImagesFactoryProvider) {
        return new LobbyModule_BindLobbyViewModelFactory(instance, lobbyExpandedUserInfoAdapterProvider, lobbyDataProvider, customMaterialButtonParametersProvider, customTextViewsFactoryProvider, customBackgroundImagesFactoryProvider);
    }

    @Override
    public ViewModelProvider.Factory get() {
        return bindLobbyViewModel(lobbyModule, lobbyExpandedUserInfoAdapterProvider.get(), lobbyRepositoryProvider.get(), customMaterialButtonParametersProvider.get(), customTextViewsFactoryProvider.get(), customBackgroundImagesFactoryProvider.get());
    }
}
