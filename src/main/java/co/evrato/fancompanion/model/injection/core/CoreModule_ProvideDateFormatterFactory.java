/*
 * Supplies a DateFormatter by calling CoreModule's no-argument provider method on each get() and
 * refusing a null result.
 */
package co.evrato.fancompanion.model.injection.core;

import co.evrato.fancompanion.util.DateFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModule_ProvideDateFormatterFactory implements Factory<DateFormatter> {
  public final CoreModule coreModule;

  public CoreModule_ProvideDateFormatterFactory(CoreModule coreModule) {
    this.coreModule = coreModule;
  }

  @Override
  public DateFormatter get() {
    // No dependencies are resolved; the module method runs again on each request.
    return provideDateFormatter(coreModule);
  }

  public static CoreModule_ProvideDateFormatterFactory create(CoreModule coreModule) {
    return new CoreModule_ProvideDateFormatterFactory(coreModule);
  }

  public static DateFormatter provideDateFormatter(CoreModule coreModule) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        coreModule.provideDateFormatter(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
