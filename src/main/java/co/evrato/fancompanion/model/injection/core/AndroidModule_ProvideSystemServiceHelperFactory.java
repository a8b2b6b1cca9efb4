/*
 * Supplies a SystemServiceManager by passing the RMApplication from its provider to
 * AndroidModule's provideSystemServiceHelper on each get(). The result is checked for null. The
 * ScreenManager factory consumes this same type as one of its inputs.
 */
package co.evrato.fancompanion.model.injection.core;

import co.evrato.fancompanion.RMApplication;
import co.evrato.fancompanion.util.SystemServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideSystemServiceHelperFactory implements Factory<SystemServiceManager> {
  public final AndroidModule androidModule;

  public final Provider<RMApplication> applicationProvider;

  public AndroidModule_ProvideSystemServiceHelperFactory(AndroidModule androidModule,
      Provider<RMApplication> applicationProvider) {
    this.androidModule = androidModule;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SystemServiceManager get() {
    // The application is looked up when a manager is requested, not when the factory is built.
    return provideSystemServiceHelper(androidModule, applicationProvider.get());
  }

  public static AndroidModule_ProvideSystemServiceHelperFactory create(AndroidModule androidModule,
      Provider<RMApplication> applicationProvider) {
    return new AndroidModule_ProvideSystemServiceHelperFactory(androidModule, applicationProvider);
  }

  public static SystemServiceManager provideSystemServiceHelper(AndroidModule androidModule,
      RMApplication application) {
    // checkNotNull turns a null return from the module into a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        androidModule.provideSystemServiceHelper(application), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
