/*
 * Supplies an OnDemandEventsDelegate by calling provideHomeOnDemandEvents on the held EventModule
 * each time get runs. Nothing is cached here.
 */
package co.evrato.fancompanion.model.injection;

import co.evrato.fancompanion.viewmodels.OnDemandEventsDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventModule_ProvideHomeOnDemandEventsFactory implements Factory<OnDemandEventsDelegate> {
  public final EventModule module;
  public EventModule_ProvideHomeOnDemandEventsFactory(EventModule module) {
    this.module = module;
  }
  @Override
  public OnDemandEventsDelegate get() {
    return provideHomeOnDemandEvents(module);
  }

  public static EventModule_ProvideHomeOnDemandEventsFactory create(EventModule module) {
    return new EventModule_ProvideHomeOnDemandEventsFactory(module);
  }

  public static OnDemandEventsDelegate provideHomeOnDemandEvents(EventModule instance) {
    // If the module returns null, this throws NullPointerException with this message instead of
    // returning the null.
    return Preconditions.checkNotNull(instance.provideHomeOnDemandEvents(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
