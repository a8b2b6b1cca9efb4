/*
 * Exposes StorageModule.provideDataStorageRepository as a Dagger Factory. Each get() fetches an
 * AndroidResourceManager from its provider and passes it to the module through the static helper,
 * which rejects a null result. Whether one repository is shared across callers depends on how the
 * component wraps this factory.
 */
package co.evrato.fancompanion.model.injection.core;

import co.evrato.fancompanion.data.DataStorageRepository;
import co.evrato.fancompanion.util.AndroidResourceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideDataStorageRepositoryFactory implements Factory<DataStorageRepository> {
  public final StorageModule module;

  public final Provider<AndroidResourceManager> androidResourceManagerProvider;

  public StorageModule_ProvideDataStorageRepositoryFactory(StorageModule module,
      Provider<AndroidResourceManager> androidResourceManagerProvider) {
    this.module = module;
    this.androidResourceManagerProvider = androidResourceManagerProvider;
  }

  @Override
  public DataStorageRepository get() {
    // The resource manager is resolved before the module method runs, so a failure in that
    // provider surfaces first.
    return provideDataStorageRepository(module, androidResourceManagerProvider.get());
  }

  public static StorageModule_ProvideDataStorageRepositoryFactory create(StorageModule module,
      Provider<AndroidResourceManager> androidResourceManagerProvider) {
    return new StorageModule_ProvideDataStorageRepositoryFactory(module, androidResourceManagerProvider);
  }

  public static DataStorageRepository provideDataStorageRepository(StorageModule instance,
      AndroidResourceManager androidResourceManager) {
    // A null repository from the module becomes a NullPointerException with this message rather
    // than being returned.
    return Preconditions.checkNotNull(instance.provideDataStorageRepository(androidResourceManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
