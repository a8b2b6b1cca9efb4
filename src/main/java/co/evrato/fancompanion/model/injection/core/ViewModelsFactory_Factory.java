/*
 * Builds ViewModelsFactory instances from a map of ViewModel classes to providers, the shape of a
 * Dagger map multibinding. get() resolves the whole map and newInstance passes it to the
 * ViewModelsFactory constructor.
 */
package co.evrato.fancompanion.model.injection.core;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelsFactory_Factory implements Factory<ViewModelsFactory> {
  public final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;

  public ViewModelsFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider) {
    this.viewModelMapProvider = viewModelMapProvider;
  }

  @Override
  public ViewModelsFactory get() {
    // The map provider is called on every get(), so each new ViewModelsFactory receives whatever
    // map that provider returns at that moment.
    return newInstance(viewModelMapProvider.get());
  }

  public static ViewModelsFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider) {
    return new ViewModelsFactory_Factory(viewModelMapProvider);
  }

  public static ViewModelsFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap) {
    // A constructor call cannot return null, so unlike the module-backed factories there is no
    // null check here.
    return new ViewModelsFactory(viewModelMap);
  }
}
