/*
 * Supplies LifeLinesMapper objects to Dagger. create returns one shared factory held in
 * InstanceHolder, while get and newInstance build a new mapper on every call, so no mapper is
 * cached.
 */
package co.evrato.fancompanion.data.mappers;

import dagger.internal.Factory;

public final class LifeLinesMapper_Factory implements Factory<LifeLinesMapper> {
  @Override
  public LifeLinesMapper get() {
    return newInstance();
  }

  public static LifeLinesMapper_Factory create() {
    return InstanceHolder.instance();
  }

  public static LifeLinesMapper newInstance() {
    return new LifeLinesMapper();
  }

  public static final class InstanceHolder {
    public static final LifeLinesMapper_Factory INSTANCE = new LifeLinesMapper_Factory();

    public static LifeLinesMapper_Factory instance() {
      return INSTANCE;
    }
  }
}
