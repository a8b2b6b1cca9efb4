/*
 * Exposes TrackingModule.provideGATracker as a Dagger Factory that needs both the application and
 * the data storage repository. get() resolves both providers and passes them, with the stored
 * module, to the static helper. The helper calls the module and turns a null result into a
 * NullPointerException.
 */
package co.evrato.fancompanion.model.injection.core;

import co.evrato.fancompanion.GATracker;
import co.evrato.fancompanion.RMApplication;
import co.evrato.fancompanion.data.DataStorageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingModule_ProvideGATrackerFactory implements Factory<GATracker> {
  public final TrackingModule module;

  public final Provider<RMApplication> applicationProvider;

  public final Provider<DataStorageRepository> dataStorageRepositoryProvider;

  public TrackingModule_ProvideGATrackerFactory(TrackingModule module,
      Provider<RMApplication> applicationProvider,
      Provider<DataStorageRepository> dataStorageRepositoryProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.dataStorageRepositoryProvider = dataStorageRepositoryProvider;
  }

  @Override
  public GATracker get() {
    // Java evaluates arguments left to right, so on each call the application provider runs before
    // the repository provider.
    return provideGATracker(module, applicationProvider.get(), dataStorageRepositoryProvider.get());
  }

  public static TrackingModule_ProvideGATrackerFactory create(TrackingModule module,
      Provider<RMApplication> applicationProvider,
      Provider<DataStorageRepository> dataStorageRepositoryProvider) {
    return new TrackingModule_ProvideGATrackerFactory(module, applicationProvider, dataStorageRepositoryProvider);
  }

  public static GATracker provideGATracker(TrackingModule instance, RMApplication application,
      DataStorageRepository dataStorageRepository) {
    // The message names the rule being enforced: a module method not marked nullable must return
    // an object.
    return Preconditions.checkNotNull(instance.provideGATracker(application, dataStorageRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
