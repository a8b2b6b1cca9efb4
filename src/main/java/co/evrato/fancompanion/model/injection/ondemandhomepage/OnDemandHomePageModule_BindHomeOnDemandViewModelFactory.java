/*
 * Turns the module's bindHomeOnDemandViewModel method into a Factory. get pulls a repository and
 * an events delegate from its two providers and passes both to the module. It caches nothing
 * itself; DaggerOnDemandComponent wraps it in DoubleCheck, so the module method runs once per
 * component.
 */
package co.evrato.fancompanion.model.injection.ondemandhomepage;

import androidx.lifecycle.ViewModelProvider;

import co.evrato.fancompanion.data.homeondemand.HomeOnDemandRepository;
import co.evrato.fancompanion.viewmodels.OnDemandEventsDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnDemandHomePageModule_BindHomeOnDemandViewModelFactory implements Factory<ViewModelProvider.Factory> {
  public final OnDemandHomePageModule module;

  public final Provider<HomeOnDemandRepository> homeOnDemandRepositoryProvider;

  public final Provider<OnDemandEventsDelegate> onDemandEventsDelegateProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until get.
   */
  public OnDemandHomePageModule_BindHomeOnDemandViewModelFactory(OnDemandHomePageModule module,
      Provider<HomeOnDemandRepository> homeOnDemandRepositoryProvider,
      Provider<OnDemandEventsDelegate> onDemandEventsDelegateProvider) {
    this.module = module;
    this.homeOnDemandRepositoryProvider = homeOnDemandRepositoryProvider;
    this.onDemandEventsDelegateProvider = onDemandEventsDelegateProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Calls both providers on every get, so whether the same repository is reused depends on the
    // repository provider's own caching.
    return bindHomeOnDemandViewModel(module, homeOnDemandRepositoryProvider.get(), onDemandEventsDelegateProvider.get());
  }

  public static OnDemandHomePageModule_BindHomeOnDemandViewModelFactory create(
      OnDemandHomePageModule module,
      Provider<HomeOnDemandRepository> homeOnDemandRepositoryProvider,
      Provider<OnDemandEventsDelegate> onDemandEventsDelegateProvider) {
    return new OnDemandHomePageModule_BindHomeOnDemandViewModelFactory(module, homeOnDemandRepositoryProvider, onDemandEventsDelegateProvider);
  }

  /**
   * Static route to the module method, callable without an instance. A null return throws
   * NullPointerException with this message instead of reaching the fragment.
   */
  public static ViewModelProvider.Factory bindHomeOnDemandViewModel(OnDemandHomePageModule instance,
      HomeOnDemandRepository homeOnDemandRepository,
      OnDemandEventsDelegate onDemandEventsDelegate) {
    return Preconditions.checkNotNull(instance.bindHomeOnDemandViewModel(homeOnDemandRepository, onDemandEventsDelegate),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
