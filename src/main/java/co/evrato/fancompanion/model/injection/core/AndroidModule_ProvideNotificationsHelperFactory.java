/*
 * Supplies a NotificationsHelper by calling AndroidModule's no-argument provider method on each
 * get() and rejecting a null result.
 */
package co.evrato.fancompanion.model.injection.core;

import co.evrato.fancompanion.util.NotificationsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvideNotificationsHelperFactory implements Factory<NotificationsHelper> {
  public final AndroidModule androidModule;

  public AndroidModule_ProvideNotificationsHelperFactory(AndroidModule androidModule) {
    this.androidModule = androidModule;
  }

  @Override
  public NotificationsHelper get() {
    // There are no dependencies to resolve, so each request goes straight to the module.
    return provideNotificationsHelper(androidModule);
  }

  public static AndroidModule_ProvideNotificationsHelperFactory create(AndroidModule androidModule) {
    return new AndroidModule_ProvideNotificationsHelperFactory(androidModule);
  }

  public static NotificationsHelper provideNotificationsHelper(AndroidModule androidModule) {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        androidModule.provideNotificationsHelper(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
