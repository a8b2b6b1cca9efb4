/*
 * Builds a component that hands out one KeyboardHelper made from a caller-supplied KeyboardModule.
 * The Builder must receive the module before build is called. The constructor wraps the module's
 * factory in DoubleCheck, so the helper is created on the first getKeyboardHelper call and that
 * same instance is returned afterward.
 */
package co.evrato.fancompanion.model.injection;

import co.evrato.fancompanion.util.KeyboardHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerKeyBoardComponent implements KeyBoardComponent {
  public Provider<KeyboardHelper> keyboardHelperProvider;

  public DaggerKeyBoardComponent(KeyboardModule keyboardModuleParam) {
    initialize(keyboardModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The provider comes from ActivityModule_ProvideKeyboardHelperFactory. DoubleCheck caches its
   * first result, so repeated calls share one helper.
   */
  public final void initialize(final KeyboardModule keyboardModuleParam) {
    this.keyboardHelperProvider = DoubleCheck.provider(ActivityModule_ProvideKeyboardHelperFactory.create(keyboardModuleParam));
  }

  @Override
  public KeyboardHelper getKeyboardHelper() {
    return keyboardHelperProvider.get();
  }

  public static final class Builder {
    public KeyboardModule keyboardModule;

    public Builder() {
    }

    public KeyBoardComponent build() {
      // Throws IllegalStateException when keyboardModule was never set, so a component is never
      // built without its module.
      Preconditions.checkBuilderRequirement(keyboardModule, KeyboardModule.class);
      return new DaggerKeyBoardComponent(keyboardModule);
    }

    public Builder keyboardModule(KeyboardModule keyboardModule) {
      // A null module is rejected here with NullPointerException, instead of failing later in
      // build.
      this.keyboardModule = Preconditions.checkNotNull(keyboardModule);
      return this;
    }
  }
}
