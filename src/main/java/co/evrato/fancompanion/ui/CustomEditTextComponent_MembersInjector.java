/*
 * Fills the androidResourceManager field of a CustomEditTextComponent after the object has been
 * constructed, instead of passing the value to a constructor. injectMembers asks the held Provider
 * for one value on each call and passes it to the static injectAndroidResourceManager. That method
 * simply overwrites the field, so injecting a second time replaces the earlier value.
 */
package co.evrato.fancompanion.ui;

import co.evrato.fancompanion.util.AndroidResourceManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CustomEditTextComponent_MembersInjector implements MembersInjector<CustomEditTextComponent> {
  /**
   * Read again on every injectMembers call; the value is not cached here.
   */
  public final Provider<AndroidResourceManager> androidResourceManagerProvider;

  public CustomEditTextComponent_MembersInjector(
      Provider<AndroidResourceManager> androidResourceManagerProvider) {
    this.androidResourceManagerProvider = androidResourceManagerProvider;
  }

  public static MembersInjector<CustomEditTextComponent> create(
      Provider<AndroidResourceManager> androidResourceManagerProvider) {
    return new CustomEditTextComponent_MembersInjector(androidResourceManagerProvider);
  }

  @Override
  public void injectMembers(CustomEditTextComponent instance) {
    injectAndroidResourceManager(instance, androidResourceManagerProvider.get());
  }

  @InjectedFieldSignature("co.evrato.fancompanion.ui.CustomEditTextComponent.androidResourceManager")
  public static void injectAndroidResourceManager(CustomEditTextComponent instance,
      AndroidResourceManager androidResourceManager) {
    instance.androidResourceManager = androidResourceManager;
  }
}
