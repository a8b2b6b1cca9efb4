/*
 * Adapts FabricCustomBackgroundImages.provideCustomBackgroundImages() for injection, either as a
 * Factory object or through a static call; both paths reject a null result.
 */
package co.evrato.fancompanion.model.injection.core;

import co.evrato.fancompanion.ui.CustomBackgroundImagesFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FabricCustomBackgroundImages_ProvideCustomBackgroundImagesFactory
    implements Factory<CustomBackgroundImagesFactory> {
  public final FabricCustomBackgroundImages module;

  public FabricCustomBackgroundImages_ProvideCustomBackgroundImagesFactory(
      FabricCustomBackgroundImages module) {
    this.module = module;
  }

  @Override
  public CustomBackgroundImagesFactory get() {
    // Calls the module on every get(), so nothing is cached here; a null return throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideCustomBackgroundImages(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FabricCustomBackgroundImages_ProvideCustomBackgroundImagesFactory create(
      FabricCustomBackgroundImages module) {
    return new FabricCustomBackgroundImages_ProvideCustomBackgroundImagesFactory(module);
  }

  /**
   * Static path used by DaggerCoreComponent.getCustomBackgroundImagesFactory(), which needs no
   * factory object per call.
   */
  public static CustomBackgroundImagesFactory provideCustomBackgroundImages(
      FabricCustomBackgroundImages module) {
    return Preconditions.checkNotNull(
        module.provideCustomBackgroundImages(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
