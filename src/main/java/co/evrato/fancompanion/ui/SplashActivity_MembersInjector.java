package co.evrato.fancompanion.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;

/**
 * Injects SplashActivity's own field; DaggerSplashComponent injects the BaseActivity fields first
 * through BaseActivity_MembersInjector.
 */
public final class SplashActivity_MembersInjector {

  private SplashActivity_MembersInjector() {
  }

  /**
   * The value is assigned straight to the field, so SplashActivity.viewModelFactory must not be
   * private.
   */
  @InjectedFieldSignature("co.evrato.fancompanion.ui.SplashActivity.viewModelFactory")
  @Named("SPLASH_FACTORY")
  public static void injectViewModelFactory(SplashActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
