/*
 * Supplies a DeepLinksHelper through CoreModule's no-argument provider method, checking the result
 * for null on every get().
 */
package co.evrato.fancompanion.model.injection.core;

import co.evrato.fancompanion.util.DeepLinksHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModule_ProvideDeepLinksHelperFactory implements Factory<DeepLinksHelper> {
  public final CoreModule coreModule;

  public CoreModule_ProvideDeepLinksHelperFactory(CoreModule coreModule) {
    this.coreModule = coreModule;
  }

  @Override
  public DeepLinksHelper get() {
    // Nothing is cached here, so every request reaches the module again.
    return provideDeepLinksHelper(coreModule);
  }

  public static CoreModule_ProvideDeepLinksHelperFactory create(CoreModule coreModule) {
    return new CoreModule_ProvideDeepLinksHelperFactory(coreModule);
  }

  public static DeepLinksHelper provideDeepLinksHelper(CoreModule coreModule) {
    // If the module returns null, this throws a NullPointerException rather than handing null to
    // the caller.
    return Preconditions.checkNotNull(
        coreModule.provideDeepLinksHelper(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
