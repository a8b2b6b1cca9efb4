/*
 * Supplies SoundPoolParams by getting a DisplayModeProjectsDelegate from delegateProvider and
 * passing it to SoundModule.provideSoundPoolParams on every get. It implements
 * Factory<SoundPoolParams>, which is a Provider, so an instance fits the paramsProvider slot of
 * SoundModule_ProvideSoundPoolModelFactory.
 */
package co.evrato.fancompanion.model.injection;

import co.evrato.fancompanion.ui.game.viewmodel.SoundPoolParams;
import co.evrato.fancompanion.util.DisplayModeProjectsDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SoundModule_ProvideSoundPoolParamsFactory implements Factory<SoundPoolParams> {
  public final SoundModule module;
  public final Provider<DisplayModeProjectsDelegate> delegateProvider;

  public SoundModule_ProvideSoundPoolParamsFactory(SoundModule module,
      Provider<DisplayModeProjectsDelegate> delegateProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public SoundPoolParams get() {
    // Each call looks up the delegate again, and no params object is kept here.
    return provideSoundPoolParams(module, delegateProvider.get());
  }

  public static SoundModule_ProvideSoundPoolParamsFactory create(SoundModule module,
      Provider<DisplayModeProjectsDelegate> delegateProvider) {
    return new SoundModule_ProvideSoundPoolParamsFactory(module, delegateProvider);
  }

  public static SoundPoolParams provideSoundPoolParams(SoundModule instance,
      DisplayModeProjectsDelegate displayModeProjectDelegateParam) {
    // Null params throw NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSoundPoolParams(displayModeProjectDelegateParam), "Cannot return null from a non-@Nullable @Provides method");
  }
}
