/*
 * Sets the androidResourceManager field on a CustomShadow after it exists, using a Provider held
 * by this injector. Each injectMembers call fetches a value from that Provider and hands it to the
 * static injectAndroidResourceManager, which writes the field directly and returns nothing.
 */
package co.evrato.fancompanion.ui;

import co.evrato.fancompanion.util.AndroidResourceManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CustomShadow_MembersInjector implements MembersInjector<CustomShadow> {
  public final Provider<AndroidResourceManager> androidResourceManagerProvider;

  public CustomShadow_MembersInjector(
      Provider<AndroidResourceManager> androidResourceManagerProvider) {
    this.androidResourceManagerProvider = androidResourceManagerProvider;
  }

  public static MembersInjector<CustomShadow> create(
      Provider<AndroidResourceManager> androidResourceManagerProvider) {
    return new CustomShadow_MembersInjector(androidResourceManagerProvider);
  }

  @Override
  public void injectMembers(CustomShadow instance) {
    // The instance must not be null, because the static helper dereferences it to write the field.
    injectAndroidResourceManager(instance, androidResourceManagerProvider.get());
  }

  @InjectedFieldSignature("co.evrato.fancompanion.ui.CustomShadow.androidResourceManager")
  public static void injectAndroidResourceManager(CustomShadow instance,
      AndroidResourceManager androidResourceManager) {
    instance.androidResourceManager = androidResourceManager;
  }
}
