/*
 * Turns the module's bindSplashViewModelFactory method into a Factory that takes a
 * DataStorageRepository from its provider. It caches nothing; DaggerSplashComponent wraps it in
 * DoubleCheck so the module method runs once per component.
 */
package co.evrato.fancompanion.model.injection.splash;

import androidx.lifecycle.ViewModelProvider;

import co.evrato.fancompanion.data.DataStorageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_BindSplashViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  public final SplashModule module;

  public final Provider<DataStorageRepository> dataStorageRepositoryProvider;

  public SplashModule_BindSplashViewModelFactoryFactory(SplashModule module,
      Provider<DataStorageRepository> dataStorageRepositoryProvider) {
    this.module = module;
    this.dataStorageRepositoryProvider = dataStorageRepositoryProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Resolves the repository provider on each call, which here reaches the core component getter
    // again.
    return bindSplashViewModelFactory(module, dataStorageRepositoryProvider.get());
  }

  public static SplashModule_BindSplashViewModelFactoryFactory create(SplashModule module,
      Provider<DataStorageRepository> dataStorageRepositoryProvider) {
    return new SplashModule_BindSplashViewModelFactoryFactory(module, dataStorageRepositoryProvider);
  }

  /**
   * Static path straight to the module method; a null return throws NullPointerException with this
   * message instead of reaching the activity.
   */
  public static ViewModelProvider.Factory bindSplashViewModelFactory(SplashModule instance,
      DataStorageRepository storageRepository) {
    return Preconditions.checkNotNull(instance.bindSplashViewModelFactory(storageRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
