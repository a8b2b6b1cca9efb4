/*
 * Dagger Factory that asks an ActivityModule for its KeyboardHelper each time get is called,
 * rejecting null the same way the activity factory does.
 */
package co.evrato.fancompanion.model.injection;

import androidx.appcompat.app.AppCompatActivity;

import co.evrato.fancompanion.util.KeyboardHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideKeyboardHelperFactory<T extends AppCompatActivity> implements Factory<KeyboardHelper> {
  public final ActivityModule<T> module;

  public ActivityModule_ProvideKeyboardHelperFactory(ActivityModule<T> module) {
    this.module = module;
  }

  @Override
  public KeyboardHelper get() {
    return provideKeyboardHelper(module);
  }

  /**
   * create and the constructor are equivalent; the module is stored and only consulted later, when
   * get runs.
   */
  public static <T extends AppCompatActivity> ActivityModule_ProvideKeyboardHelperFactory<T> create(ActivityModule<T> module) {
    return new ActivityModule_ProvideKeyboardHelperFactory<T>(module);
  }

  /**
   * No result is cached here: two get calls mean two module calls, and a null reply throws
   * NullPointerException.
   */
  public static <T extends AppCompatActivity> KeyboardHelper provideKeyboardHelper(ActivityModule<T> module) {
    return Preconditions.checkNotNull(module.provideKeyboardHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
