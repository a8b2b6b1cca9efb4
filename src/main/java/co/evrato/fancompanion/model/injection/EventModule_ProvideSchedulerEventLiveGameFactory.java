/*
 * Supplies a SchedulerEventLiveGame built from two dependencies, an OnDemandEventsDelegate and a
 * DataStorageRepository. Each is pulled from its own provider when get runs and passed to
 * EventModule.provideSchedulerEventLiveGame. The providers are held rather than their values, so
 * whatever scoping they apply decides whether the same delegate or repository is reused across
 * calls.
 */
package co.evrato.fancompanion.model.injection;

import co.evrato.fancompanion.data.DataStorageRepository;
import co.evrato.fancompanion.viewmodels.OnDemandEventsDelegate;
import co.evrato.fancompanion.viewmodels.SchedulerEventLiveGame;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventModule_ProvideSchedulerEventLiveGameFactory implements Factory<SchedulerEventLiveGame> {
  public final EventModule module;
  public final Provider<OnDemandEventsDelegate> delegateProvider;
  public final Provider<DataStorageRepository> repositoryProvider;

  public EventModule_ProvideSchedulerEventLiveGameFactory(EventModule module,
      Provider<OnDemandEventsDelegate> delegateProvider,
      Provider<DataStorageRepository> repositoryProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SchedulerEventLiveGame get() {
    // Java evaluates arguments left to right, so the delegate provider is asked before the
    // repository provider.
    return provideSchedulerEventLiveGame(module, delegateProvider.get(), repositoryProvider.get());
  }

  public static EventModule_ProvideSchedulerEventLiveGameFactory create(EventModule module,
      Provider<OnDemandEventsDelegate> delegateProvider,
      Provider<DataStorageRepository> repositoryProvider) {
    return new EventModule_ProvideSchedulerEventLiveGameFactory(module, delegateProvider, repositoryProvider);
  }

  /**
   * The parameter order must match the module method: delegate first, repository second.
   */
  public static SchedulerEventLiveGame provideSchedulerEventLiveGame(EventModule instance,
      OnDemandEventsDelegate OnDemandEventsDelegateParam, DataStorageRepository dataStorageRepositoryParam) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideSchedulerEventLiveGame(OnDemandEventsDelegateParam, dataStorageRepositoryParam), "Cannot return null from a non-@Nullable @Provides method");
  }
}
