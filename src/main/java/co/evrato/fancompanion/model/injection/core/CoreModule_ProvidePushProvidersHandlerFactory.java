/*
 * Supplies a PushProvidersHandler by calling CoreModule's no-argument provider method on each
 * get() and rejecting a null result.
 */
package co.evrato.fancompanion.model.injection.core;

import co.evrato.fancompanion.PushProvidersHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModule_ProvidePushProvidersHandlerFactory implements Factory<PushProvidersHandler> {
  public final CoreModule coreModule;

  public CoreModule_ProvidePushProvidersHandlerFactory(CoreModule coreModule) {
    this.coreModule = coreModule;
  }

  @Override
  public PushProvidersHandler get() {
    // Nothing is resolved or cached, so every request goes to the module.
    return providePushProvidersHandler(coreModule);
  }

  public static CoreModule_ProvidePushProvidersHandlerFactory create(CoreModule coreModule) {
    return new CoreModule_ProvidePushProvidersHandlerFactory(coreModule);
  }

  public static PushProvidersHandler providePushProvidersHandler(CoreModule coreModule) {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        coreModule.providePushProvidersHandler(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
