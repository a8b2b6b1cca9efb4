/*
 * Supplies LobbyViewModel objects to Dagger from five providers: the expanded user-info adapter,
 * the lobby repository, the button parameters, and the text-view and background-image factories.
 * The providers are stored at construction and resolved on each get() call. newInstance then hands
 * the five resolved objects to the LobbyViewModel constructor, and create is a static shortcut for
 * this factory's own constructor.
 */
package co.evrato.fancompanion.viewmodels.lobby;

import co.evrato.fancompanion.data.lobby.LobbyRepository;
import co.evrato.fancompanion.ui.CustomBackgroundImagesFactory;
import co.evrato.fancompanion.ui.CustomMaterialButtonParameters;
import co.evrato.fancompanion.ui.CustomTextViewsFactory;
import co.evrato.fancompanion.ui.apadters.LobbyExpandedUserInfoAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LobbyViewModel_Factory implements Factory<LobbyViewModel> {
  /**
   * All provider fields are final and set only in the constructor, so a factory keeps the same
   * five providers for its whole life.
   */
  public final Provider<LobbyExpandedUserInfoAdapter> expandedUserInfoAdapterProvider;

  public final Provider<LobbyRepository> repositoryProvider;

  public final Provider<CustomMaterialButtonParameters> materialButtonParametersProvider;

  public final Provider<CustomTextViewsFactory> textViewsFactoryProvider;

  public final Provider<CustomBackgroundImagesFactory> backgroundImagesFactoryProvider;

  public LobbyViewModel_Factory(
      Provider<LobbyExpandedUserInfoAdapter> expandedUserInfoAdapterProvider,
      Provider<LobbyRepository> repositoryProvider,
      Provider<CustomMaterialButtonParameters> materialButtonParametersProvider,
      Provider<CustomTextViewsFactory> textViewsFactoryProvider,
      Provider<CustomBackgroundImagesFactory> backgroundImagesFactoryProvider) {
    this.expandedUserInfoAdapterProvider = expandedUserInfoAdapterProvider;
    this.repositoryProvider = repositoryProvider;
    this.materialButtonParametersProvider = materialButtonParametersProvider;
    this.textViewsFactoryProvider = textViewsFactoryProvider;
    this.backgroundImagesFactoryProvider = backgroundImagesFactoryProvider;
  }

  @Override
  public LobbyViewModel get() {
    // Each call resolves all five providers and builds a separate LobbyViewModel. Because all five
    // parameter types differ, passing these arguments in the wrong order fails to compile rather
    // than wiring the wrong object.
    return newInstance(expandedUserInfoAdapterProvider.get(), repositoryProvider.get(), materialButtonParametersProvider.get(), textViewsFactoryProvider.get(), backgroundImagesFactoryProvider.get());
  }

  public static LobbyViewModel_Factory create(
      Provider<LobbyExpandedUserInfoAdapter> expandedUserInfoAdapterProvider,
      Provider<LobbyRepository> repositoryProvider,
      Provider<CustomMaterialButtonParameters> materialButtonParametersProvider,
      Provider<CustomTextViewsFactory> textViewsFactoryProvider,
      Provider<CustomBackgroundImagesFactory> backgroundImagesFactoryProvider) {
    return new LobbyViewModel_Factory(expandedUserInfoAdapterProvider, repositoryProvider, materialButtonParametersProvider, textViewsFactoryProvider, backgroundImagesFactoryProvider);
  }

  /**
   * Takes dependencies that are already resolved, so code that holds them directly can build the
   * view model without going through providers.
   */
  public static LobbyViewModel newInstance(LobbyExpandedUserInfoAdapter expandedUserInfoAdapter,
      LobbyRepository repository, CustomMaterialButtonParameters materialButtonParameters,
      CustomTextViewsFactory textViewsFactory,
      CustomBackgroundImagesFactory backgroundImagesFactory) {
    return new LobbyViewModel(expandedUserInfoAdapter, repository, materialButtonParameters, textViewsFactory, backgroundImagesFactory);
  }
}
