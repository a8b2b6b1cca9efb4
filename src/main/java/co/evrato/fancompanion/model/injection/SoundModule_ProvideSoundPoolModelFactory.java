/*
 * Supplies a SoundPoolDelegate from an RMApplication and SoundPoolParams, both pulled from
 * providers when get runs and passed to SoundModule.provideSoundPoolModel.
 * SoundModule_ProvideSoundPoolParamsFactory can fill the paramsProvider slot. When it does, the
 * chain runs from DisplayModeProjectsDelegate to SoundPoolParams to this delegate, and every get
 * walks it again.
 */
package co.evrato.fancompanion.model.injection;

import co.evrato.fancompanion.RMApplication;
import co.evrato.fancompanion.ui.game.viewmodel.SoundPoolDelegate;
import co.evrato.fancompanion.ui.game.viewmodel.SoundPoolParams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SoundModule_ProvideSoundPoolModelFactory implements Factory<SoundPoolDelegate> {
  public final SoundModule module;
  public final Provider<RMApplication> applicationProvider;
  public final Provider<SoundPoolParams> paramsProvider;

  public SoundModule_ProvideSoundPoolModelFactory(SoundModule module,
      Provider<RMApplication> applicationProvider,
      Provider<SoundPoolParams> paramsProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.paramsProvider = paramsProvider;
  }

  @Override
  public SoundPoolDelegate get() {
    // Arguments are evaluated left to right, so the application is obtained before the params.
    return provideSoundPoolModel(module, applicationProvider.get(), paramsProvider.get());
  }

  public static SoundModule_ProvideSoundPoolModelFactory create(SoundModule module,
      Provider<RMApplication> applicationProvider,
      Provider<SoundPoolParams> paramsProvider) {
    return new SoundModule_ProvideSoundPoolModelFactory(module, applicationProvider, paramsProvider);
  }

  public static SoundPoolDelegate provideSoundPoolModel(SoundModule instance,
      RMApplication ApplicationParam, SoundPoolParams paramsParam) {
    // A null delegate throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSoundPoolModel(ApplicationParam, paramsParam), "Cannot return null from a non-@Nullable @Provides method");
  }
}
