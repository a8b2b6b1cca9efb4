/*
 * Builds DrawerLayoutMenuDelegate objects from a DataStorageRepository. get() resolves the
 * repository through the held Provider and forwards it to newInstance, which calls the
 * constructor, so each get() constructs a new delegate. newInstance can also be called directly
 * when a repository is already at hand.
 */
package co.evrato.fancompanion.ui;

import co.evrato.fancompanion.data.DataStorageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrawerLayoutMenuDelegate_Factory implements Factory<DrawerLayoutMenuDelegate> {
  public final Provider<DataStorageRepository> dataStorageRepositoryProvider;

  public DrawerLayoutMenuDelegate_Factory(
      Provider<DataStorageRepository> dataStorageRepositoryProvider) {
    this.dataStorageRepositoryProvider = dataStorageRepositoryProvider;
  }

  @Override
  public DrawerLayoutMenuDelegate get() {
    return newInstance(dataStorageRepositoryProvider.get());
  }

  public static DrawerLayoutMenuDelegate_Factory create(
      Provider<DataStorageRepository> dataStorageRepositoryProvider) {
    return new DrawerLayoutMenuDelegate_Factory(dataStorageRepositoryProvider);
  }

  public static DrawerLayoutMenuDelegate newInstance(
      DataStorageRepository dataStorageRepository) {
    return new DrawerLayoutMenuDelegate(dataStorageRepository);
  }
}
