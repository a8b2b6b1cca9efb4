/*
 * Supplies DisplayModeProjectsDelegate objects built from an AndroidResourceManager. create wraps
 * a provider in a factory, and get asks that provider for a resource manager and builds a fresh
 * delegate on each call. newInstance builds one directly from a manager the caller already holds.
 */
package co.evrato.fancompanion.util;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisplayModeProjectsDelegate_Factory implements Factory<DisplayModeProjectsDelegate> {
  public final Provider<AndroidResourceManager> resourceManagerProvider;

  public DisplayModeProjectsDelegate_Factory(
      Provider<AndroidResourceManager> resourceManagerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public DisplayModeProjectsDelegate get() {
    return newInstance(resourceManagerProvider.get());
  }

  public static DisplayModeProjectsDelegate_Factory create(
      Provider<AndroidResourceManager> resourceManagerProvider) {
    return new DisplayModeProjectsDelegate_Factory(resourceManagerProvider);
  }

  public static DisplayModeProjectsDelegate newInstance(AndroidResourceManager resourceManager) {
    return new DisplayModeProjectsDelegate(resourceManager);
  }
}
