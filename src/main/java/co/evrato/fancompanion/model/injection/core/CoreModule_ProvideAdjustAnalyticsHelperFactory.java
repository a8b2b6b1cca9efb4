/*
 * Supplies an AdjustAnalyticsHelper that depends on a GlobalHelper. Each get() resolves the
 * GlobalHelper, which the GlobalHelper factory in this package builds from the RMApplication, and
 * passes it to CoreModule's provider method, rejecting a null result.
 */
package co.evrato.fancompanion.model.injection.core;

import co.evrato.fancompanion.util.AdjustAnalyticsHelper;
import co.evrato.fancompanion.util.GlobalHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideAdjustAnalyticsHelperFactory implements Factory<AdjustAnalyticsHelper> {
  public final CoreModule coreModule;

  /**
   * This provider is queried on every get(), so each analytics helper is built with whatever
   * GlobalHelper the graph yields at that moment.
   */
  public final Provider<GlobalHelper> globalHelperProvider;

  public CoreModule_ProvideAdjustAnalyticsHelperFactory(CoreModule coreModule,
      Provider<GlobalHelper> globalHelperProvider) {
    this.coreModule = coreModule;
    this.globalHelperProvider = globalHelperProvider;
  }

  @Override
  public AdjustAnalyticsHelper get() {
    // The module method is invoked again on every call; nothing is cached in this factory.
    return provideAdjustAnalyticsHelper(coreModule, globalHelperProvider.get());
  }

  public static CoreModule_ProvideAdjustAnalyticsHelperFactory create(CoreModule coreModule,
      Provider<GlobalHelper> globalHelperProvider) {
    return new CoreModule_ProvideAdjustAnalyticsHelperFactory(coreModule, globalHelperProvider);
  }

  public static AdjustAnalyticsHelper provideAdjustAnalyticsHelper(CoreModule coreModule,
      GlobalHelper globalHelper) {
    // A null from the module causes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        coreModule.provideAdjustAnalyticsHelper(globalHelper), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
