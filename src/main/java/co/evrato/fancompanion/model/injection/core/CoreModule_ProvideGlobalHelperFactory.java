/*
 * Supplies a GlobalHelper built from the RMApplication via CoreModule. That object is in turn the
 * input the AdjustAnalyticsHelper factory resolves, so this binding sits upstream of it.
 */
package co.evrato.fancompanion.model.injection.core;

import co.evrato.fancompanion.RMApplication;
import co.evrato.fancompanion.util.GlobalHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideGlobalHelperFactory implements Factory<GlobalHelper> {
  public final CoreModule coreModule;

  public final Provider<RMApplication> applicationProvider;

  public CoreModule_ProvideGlobalHelperFactory(CoreModule coreModule,
      Provider<RMApplication> applicationProvider) {
    this.coreModule = coreModule;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GlobalHelper get() {
    // The application is resolved from its provider at request time; the factory keeps no instance
    // of its own.
    return provideGlobalHelper(coreModule, applicationProvider.get());
  }

  public static CoreModule_ProvideGlobalHelperFactory create(CoreModule coreModule,
      Provider<RMApplication> applicationProvider) {
    return new CoreModule_ProvideGlobalHelperFactory(coreModule, applicationProvider);
  }

  public static GlobalHelper provideGlobalHelper(CoreModule coreModule, RMApplication application) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // downstream consumers such as the analytics helper never receive null.
    return Preconditions.checkNotNull(
        coreModule.provideGlobalHelper(application), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
