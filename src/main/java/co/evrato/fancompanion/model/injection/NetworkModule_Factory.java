/*
 * Creates NetworkModule objects with its no-argument constructor. create always returns the one
 * shared factory held by InstanceHolder, yet each get builds a fresh NetworkModule.
 */
package co.evrato.fancompanion.model.injection;

import dagger.internal.Factory;

public final class NetworkModule_Factory implements Factory<NetworkModule> {
  @Override
  public NetworkModule get() {
    return newInstance();
  }

  public static NetworkModule_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static NetworkModule newInstance() {
    return new NetworkModule();
  }

  /**
   * The nested holder class delays creating INSTANCE until create first runs.
   */
  public static final class InstanceHolder {
    public static final NetworkModule_Factory INSTANCE = new NetworkModule_Factory();

    public static NetworkModule_Factory getInstance() {
      return INSTANCE;
    }
  }
}
