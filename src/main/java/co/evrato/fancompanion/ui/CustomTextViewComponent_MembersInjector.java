/*
 * Completes a CustomTextViewComponent by writing an AndroidResourceManager into its
 * androidResourceManager field once the object already exists. injectMembers gets the value from
 * the stored Provider on every call and forwards it to injectAndroidResourceManager. That method
 * is a static field write and can also be used without an injector instance.
 */
package co.evrato.fancompanion.ui;

import co.evrato.fancompanion.util.AndroidResourceManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CustomTextViewComponent_MembersInjector implements MembersInjector<CustomTextViewComponent> {
  public final Provider<AndroidResourceManager> androidResourceManagerProvider;

  public CustomTextViewComponent_MembersInjector(
      Provider<AndroidResourceManager> androidResourceManagerProvider) {
    this.androidResourceManagerProvider = androidResourceManagerProvider;
  }

  /**
   * Does the same as calling the constructor, but returns the result as the MembersInjector
   * interface type.
   */
  public static MembersInjector<CustomTextViewComponent> create(
      Provider<AndroidResourceManager> androidResourceManagerProvider) {
    return new CustomTextViewComponent_MembersInjector(androidResourceManagerProvider);
  }

  @Override
  public void injectMembers(CustomTextViewComponent instance) {
    injectAndroidResourceManager(instance, androidResourceManagerProvider.get());
  }

  @InjectedFieldSignature("co.evrato.fancompanion.ui.CustomTextViewComponent.androidResourceManager")
  public static void injectAndroidResourceManager(CustomTextViewComponent instance,
      AndroidResourceManager androidResourceManager) {
    instance.androidResourceManager = androidResourceManager;
  }
}
