/*
 * Fills CustomButtonLayout's androidResourceManager field. The provider kept by create or the
 * constructor is asked for a value in injectMembers, which passes it on to the static
 * injectAndroidResourceManager to assign.
 */
package co.evrato.fancompanion.ui;

import co.evrato.fancompanion.util.AndroidResourceManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Dagger members injector for CustomButtonLayout. It sets the field after construction, so the
 * field is not usable inside the constructor.
 */
public final class CustomButtonLayout_MembersInjector implements MembersInjector<CustomButtonLayout> {
  /**
   * get() is called once on each injection, so reuse of one manager across layouts rests with this
   * provider.
   */
  public final Provider<AndroidResourceManager> androidResourceManagerProvider;

  public CustomButtonLayout_MembersInjector(
      Provider<AndroidResourceManager> androidResourceManagerProvider) {
    this.androidResourceManagerProvider = androidResourceManagerProvider;
  }

  public static MembersInjector<CustomButtonLayout> create(
      Provider<AndroidResourceManager> androidResourceManagerProvider) {
    return new CustomButtonLayout_MembersInjector(androidResourceManagerProvider);
  }

  @Override
  public void injectMembers(CustomButtonLayout instance) {
    injectAndroidResourceManager(instance, androidResourceManagerProvider.get());
  }

  @InjectedFieldSignature("co.evrato.fancompanion.ui.CustomButtonLayout.androidResourceManager")
  public static void injectAndroidResourceManager(CustomButtonLayout instance,
      AndroidResourceManager androidResourceManager) {
    // Assigned directly, so the field must not be private; a null value is written unchanged.
    instance.androidResourceManager = androidResourceManager;
  }
}
