/*
 * Supplies a Router by calling provideRouter on the held NavigationModule on each get, without
 * caching.
 */
package co.evrato.fancompanion.model.injection;

import co.evrato.fancompanion.ui.navigation.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationModule_ProvideRouterFactory implements Factory<Router> {
  public final NavigationModule module;
  public NavigationModule_ProvideRouterFactory(NavigationModule module) {
    this.module = module;
  }
  @Override
  public Router get() {
    return provideRouter(module);
  }

  public static NavigationModule_ProvideRouterFactory create(NavigationModule module) {
    return new NavigationModule_ProvideRouterFactory(module);
  }

  /**
   * Static entry point that runs the module method directly. A null Router throws
   * NullPointerException with this message rather than reaching callers.
   */
  public static Router provideRouter(NavigationModule instance) {
    return Preconditions.checkNotNull(instance.provideRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
