/*
 * Supplies a WebViewHelper built from a DataStorageRepository. Each get() resolves the repository
 * and passes it to CoreModule's provider method, then checks the result for null. The LobbyHelper
 * factory draws on the same repository type.
 */
package co.evrato.fancompanion.model.injection.core;

import co.evrato.fancompanion.data.DataStorageRepository;
import co.evrato.fancompanion.util.WebViewHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideWebViewHelperFactory implements Factory<WebViewHelper> {
  public final CoreModule coreModule;

  /**
   * This provider is queried on each get(); sharing one repository with the lobby helper depends
   * on how that binding is scoped.
   */
  public final Provider<DataStorageRepository> dataStorageRepositoryProvider;

  public CoreModule_ProvideWebViewHelperFactory(CoreModule coreModule,
      Provider<DataStorageRepository> dataStorageRepositoryProvider) {
    this.coreModule = coreModule;
    this.dataStorageRepositoryProvider = dataStorageRepositoryProvider;
  }

  @Override
  public WebViewHelper get() {
    // The module method runs again for every request, because the factory keeps no instance of its
    // own.
    return provideWebViewHelper(coreModule, dataStorageRepositoryProvider.get());
  }

  public static CoreModule_ProvideWebViewHelperFactory create(CoreModule coreModule,
      Provider<DataStorageRepository> dataStorageRepositoryProvider) {
    return new CoreModule_ProvideWebViewHelperFactory(coreModule, dataStorageRepositoryProvider);
  }

  public static WebViewHelper provideWebViewHelper(CoreModule coreModule,
      DataStorageRepository dataStorageRepository) {
    // A null WebViewHelper from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        coreModule.provideWebViewHelper(dataStorageRepository), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
