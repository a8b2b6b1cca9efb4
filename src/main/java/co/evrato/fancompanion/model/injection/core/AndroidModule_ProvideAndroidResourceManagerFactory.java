/*
 * Supplies an AndroidResourceManager to Dagger's object graph. Each get() pulls the RMApplication
 * from its provider and hands it to AndroidModule's provider method, then rejects a null result
 * before returning it.
 */
package co.evrato.fancompanion.model.injection.core;

import co.evrato.fancompanion.RMApplication;
import co.evrato.fancompanion.util.AndroidResourceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideAndroidResourceManagerFactory implements Factory<AndroidResourceManager> {
  /**
   * The module instance whose provider method builds the manager; it is held for the factory's
   * lifetime and reused on every call.
   */
  public final AndroidModule androidModule;

  public final Provider<RMApplication> applicationProvider;

  public AndroidModule_ProvideAndroidResourceManagerFactory(AndroidModule androidModule,
      Provider<RMApplication> applicationProvider) {
    this.androidModule = androidModule;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AndroidResourceManager get() {
    // The application is fetched at request time rather than at construction, so the provider is
    // consulted only when a manager is actually requested.
    return provideAndroidResourceManager(androidModule, applicationProvider.get());
  }

  public static AndroidModule_ProvideAndroidResourceManagerFactory create(AndroidModule androidModule,
      Provider<RMApplication> applicationProvider) {
    return new AndroidModule_ProvideAndroidResourceManagerFactory(androidModule, applicationProvider);
  }

  public static AndroidResourceManager provideAndroidResourceManager(AndroidModule androidModule,
      RMApplication application) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // callers never receive null.
    return Preconditions.checkNotNull(
        androidModule.provideAndroidResourceManager(application), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
