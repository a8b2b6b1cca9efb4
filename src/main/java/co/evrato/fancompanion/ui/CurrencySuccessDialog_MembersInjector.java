/*
 * Dagger members injector for CurrencySuccessDialog. It holds a Provider of LobbyHelper and, on
 * each injectMembers call, asks it for an instance and writes it into the dialog's lobbyHelper
 * field through injectLobbyHelper, which can also be called statically with an explicit instance.
 */
package co.evrato.fancompanion.ui;

import co.evrato.fancompanion.util.LobbyHelper;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CurrencySuccessDialog_MembersInjector implements MembersInjector<CurrencySuccessDialog> {
  public final Provider<LobbyHelper> lobbyHelperProvider;

  public CurrencySuccessDialog_MembersInjector(Provider<LobbyHelper> lobbyHelperProvider) {
    this.lobbyHelperProvider = lobbyHelperProvider;
  }

  public static MembersInjector<CurrencySuccessDialog> create(
      Provider<LobbyHelper> lobbyHelperProvider) {
    return new CurrencySuccessDialog_MembersInjector(lobbyHelperProvider);
  }

  @Override
  public void injectMembers(CurrencySuccessDialog instance) {
    injectLobbyHelper(instance, lobbyHelperProvider.get());
  }

  /**
   * The annotation names the exact field this method fills.
   */
  @InjectedFieldSignature("co.evrato.fancompanion.ui.CurrencySuccessDialog.lobbyHelper")
  public static void injectLobbyHelper(CurrencySuccessDialog instance, LobbyHelper lobbyHelper) {
    instance.lobbyHelper = lobbyHelper;
  }
}
