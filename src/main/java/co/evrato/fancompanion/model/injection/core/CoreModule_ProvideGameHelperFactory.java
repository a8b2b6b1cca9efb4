/*
 * Supplies a GameHelper by invoking CoreModule's no-argument provider method on each get() and
 * rejecting null.
 */
package co.evrato.fancompanion.model.injection.core;

import co.evrato.fancompanion.util.GameHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModule_ProvideGameHelperFactory implements Factory<GameHelper> {
  public final CoreModule coreModule;

  public CoreModule_ProvideGameHelperFactory(CoreModule coreModule) {
    this.coreModule = coreModule;
  }

  @Override
  public GameHelper get() {
    // There are no inputs, so each request delegates directly to the module.
    return provideGameHelper(coreModule);
  }

  public static CoreModule_ProvideGameHelperFactory create(CoreModule coreModule) {
    return new CoreModule_ProvideGameHelperFactory(coreModule);
  }

  public static GameHelper provideGameHelper(CoreModule coreModule) {
    // A null result raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        coreModule.provideGameHelper(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
