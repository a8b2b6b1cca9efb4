/*
 * Dagger factory that builds a new LiveLinesSelectedBtnDataFactory on every get, with no caching;
 * create hands out one shared factory held in InstanceHolder.
 */
package co.evrato.fancompanion.model;

import dagger.internal.Factory;

public final class LiveLinesSelectedBtnDataFactory_Factory implements Factory<LiveLinesSelectedBtnDataFactory> {

  public static LiveLinesSelectedBtnDataFactory_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static LiveLinesSelectedBtnDataFactory newInstance() {
    return new LiveLinesSelectedBtnDataFactory();
  }

  @Override
  public LiveLinesSelectedBtnDataFactory get() {
    return newInstance();
  }

  /**
   * The holder class is loaded only on first use, so the shared factory is created lazily and
   * once.
   */
  public static final class InstanceHolder {
    public static final LiveLinesSelectedBtnDataFactory_Factory INSTANCE = new LiveLinesSelectedBtnDataFactory_Factory();

    public static LiveLinesSelectedBtnDataFactory_Factory getInstance() {
      return INSTANCE;
    }
  }
}
