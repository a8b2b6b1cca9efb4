/*
 * Assigns an AndroidResourceManager to the androidResourceManager field of a CustomMaterialButton
 * that already exists. injectMembers takes one value from the stored Provider each time it runs
 * and delegates to the static injectAndroidResourceManager. That method does a plain field write,
 * so a second injection overwrites the first value.
 */
package co.evrato.fancompanion.ui;

import co.evrato.fancompanion.util.AndroidResourceManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CustomMaterialButton_MembersInjector implements MembersInjector<CustomMaterialButton> {
  public final Provider<AndroidResourceManager> androidResourceManagerProvider;

  public CustomMaterialButton_MembersInjector(
      Provider<AndroidResourceManager> androidResourceManagerProvider) {
    this.androidResourceManagerProvider = androidResourceManagerProvider;
  }

  public static MembersInjector<CustomMaterialButton> create(
      Provider<AndroidResourceManager> androidResourceManagerProvider) {
    return new CustomMaterialButton_MembersInjector(androidResourceManagerProvider);
  }

  @Override
  public void injectMembers(CustomMaterialButton instance) {
    injectAndroidResourceManager(instance, androidResourceManagerProvider.get());
  }

  /**
   * Static, so a caller that already holds an AndroidResourceManager can set the field without
   * building an injector.
   */
  @InjectedFieldSignature("co.evrato.fancompanion.ui.CustomMaterialButton.androidResourceManager")
  public static void injectAndroidResourceManager(CustomMaterialButton instance,
      AndroidResourceManager androidResourceManager) {
    instance.androidResourceManager = androidResourceManager;
  }
}
