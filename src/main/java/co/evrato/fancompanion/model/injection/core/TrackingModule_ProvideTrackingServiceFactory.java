/*
 * Exposes TrackingModule.provideTrackingService as a Dagger Factory with the same two inputs as
 * the GA tracker binding: the application and the data storage repository. Each get() resolves
 * both and hands them, with the stored module, to the static helper, which rejects a null result
 * from the module.
 */
package co.evrato.fancompanion.model.injection.core;

import co.evrato.fancompanion.RMApplication;
import co.evrato.fancompanion.data.DataStorageRepository;
import co.evrato.fancompanion.model.service.TrackingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingModule_ProvideTrackingServiceFactory implements Factory<TrackingService> {
  public final TrackingModule module;

  public final Provider<RMApplication> applicationProvider;

  public final Provider<DataStorageRepository> dataStorageRepositoryProvider;

  public TrackingModule_ProvideTrackingServiceFactory(TrackingModule module,
      Provider<RMApplication> applicationProvider,
      Provider<DataStorageRepository> dataStorageRepositoryProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.dataStorageRepositoryProvider = dataStorageRepositoryProvider;
  }

  @Override
  public TrackingService get() {
    // The application is resolved first, then the repository; both providers are called again on
    // every get().
    return provideTrackingService(module, applicationProvider.get(), dataStorageRepositoryProvider.get());
  }

  public static TrackingModule_ProvideTrackingServiceFactory create(TrackingModule module,
      Provider<RMApplication> applicationProvider,
      Provider<DataStorageRepository> dataStorageRepositoryProvider) {
    return new TrackingModule_ProvideTrackingServiceFactory(module, applicationProvider, dataStorageRepositoryProvider);
  }

  public static TrackingService provideTrackingService(TrackingModule instance,
      RMApplication application, DataStorageRepository dataStorageRepository) {
    // Throws NullPointerException with this message if the module returns null, so injected
    // TrackingService references are never null.
    return Preconditions.checkNotNull(instance.provideTrackingService(application, dataStorageRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
