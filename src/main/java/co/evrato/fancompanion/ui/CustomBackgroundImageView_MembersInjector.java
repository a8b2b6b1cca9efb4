/*
 * Sets CustomBackgroundImageView's resourceManager field from a Provider. create or the
 * constructor keeps the provider, and injectMembers asks it for an AndroidResourceManager, then
 * hands that to the static injectResourceManager, which does the assignment.
 */
package co.evrato.fancompanion.ui;

import co.evrato.fancompanion.util.AndroidResourceManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Dagger members injector for CustomBackgroundImageView. It sets the field after construction, so the
 * field is not usable inside the constructor.
 */
public final class CustomBackgroundImageView_MembersInjector implements MembersInjector<CustomBackgroundImageView> {
  /**
   * Queried once on each injectMembers call, so whether views share one manager depends on the
   * provider passed in.
   */
  public final Provider<AndroidResourceManager> androidResourceManagerProvider;

  public CustomBackgroundImageView_MembersInjector(
      Provider<AndroidResourceManager> androidResourceManagerProvider) {
    this.androidResourceManagerProvider = androidResourceManagerProvider;
  }

  public static MembersInjector<CustomBackgroundImageView> create(
      Provider<AndroidResourceManager> androidResourceManagerProvider) {
    return new CustomBackgroundImageView_MembersInjector(androidResourceManagerProvider);
  }

  @Override
  public void injectMembers(CustomBackgroundImageView instance) {
    injectResourceManager(instance, androidResourceManagerProvider.get());
  }

  @InjectedFieldSignature("co.evrato.fancompanion.ui.CustomBackgroundImageView.resourceManager")
  public static void injectResourceManager(CustomBackgroundImageView instance,
      AndroidResourceManager androidResourceManager) {
    // A plain field write, so resourceManager must not be private; a null argument is stored as it
    // is.
    instance.resourceManager = androidResourceManager;
  }
}
