/*
 * Dagger Factory that obtains the activity from an ActivityModule on each get call and refuses a
 * null result.
 */
package co.evrato.fancompanion.model.injection;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideActivityFactory<T extends AppCompatActivity> implements Factory<T> {
  public final ActivityModule<T> module;

  public ActivityModule_ProvideActivityFactory(ActivityModule<T> module) {
    this.module = module;
  }

  @Override
  public T get() {
    return provideActivity(module);
  }

  public static <T extends AppCompatActivity> ActivityModule_ProvideActivityFactory<T> create(ActivityModule<T> module) {
    return new ActivityModule_ProvideActivityFactory<T>(module);
  }

  /**
   * Delegates to the module every time; if the module returns null, Preconditions.checkNotNull
   * throws a NullPointerException carrying the message below instead of handing null to the
   * caller.
   */
  public static <T extends AppCompatActivity> T provideActivity(ActivityModule<T> module) {
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
