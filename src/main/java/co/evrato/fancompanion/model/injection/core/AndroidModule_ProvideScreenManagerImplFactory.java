/*
 * Supplies a ScreenManager built from the RMApplication and a SystemServiceManager. On each get()
 * the factory resolves both providers and passes them to AndroidModule's provideScreenManagerImpl,
 * then checks the result for null. SystemServiceManager is the type produced by the
 * SystemServiceHelper factory in this package, so this binding sits downstream of that one in the
 * graph.
 */
package co.evrato.fancompanion.model.injection.core;

import co.evrato.fancompanion.RMApplication;
import co.evrato.fancompanion.util.ScreenManager;
import co.evrato.fancompanion.util.SystemServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideScreenManagerImplFactory implements Factory<ScreenManager> {
  public final AndroidModule androidModule;

  public final Provider<RMApplication> applicationProvider;

  /**
   * This provider is resolved anew on each get(); sharing one SystemServiceManager across screen
   * managers depends on that binding's scope.
   */
  public final Provider<SystemServiceManager> systemServiceManagerProvider;

  public AndroidModule_ProvideScreenManagerImplFactory(AndroidModule androidModule,
      Provider<RMApplication> applicationProvider,
      Provider<SystemServiceManager> systemServiceManagerProvider) {
    this.androidModule = androidModule;
    this.applicationProvider = applicationProvider;
    this.systemServiceManagerProvider = systemServiceManagerProvider;
  }

  @Override
  public ScreenManager get() {
    // The application is resolved before the system service manager, because argument evaluation
    // runs left to right.
    return provideScreenManagerImpl(androidModule, applicationProvider.get(), systemServiceManagerProvider.get());
  }

  public static AndroidModule_ProvideScreenManagerImplFactory create(AndroidModule androidModule,
      Provider<RMApplication> applicationProvider,
      Provider<SystemServiceManager> systemServiceManagerProvider) {
    return new AndroidModule_ProvideScreenManagerImplFactory(androidModule, applicationProvider, systemServiceManagerProvider);
  }

  public static ScreenManager provideScreenManagerImpl(AndroidModule androidModule,
      RMApplication application, SystemServiceManager systemServiceManager) {
    // A null ScreenManager from the module raises a NullPointerException with this message rather
    // than reaching callers.
    return Preconditions.checkNotNull(
        androidModule.provideScreenManagerImpl(application, systemServiceManager), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
