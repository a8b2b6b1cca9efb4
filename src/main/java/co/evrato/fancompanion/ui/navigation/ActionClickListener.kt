/*
 * Disables the pressed button, then asks the lobby fragment to open the extra lives screen.
 */
package co.evrato.fancompanion.ui.navigation

import android.view.View
import android.widget.ImageButton

internal class ActionClickListener(val button: ImageButton, val fragment: LobbyFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        button.isEnabled = false
        fragment.openExtraLives()
    }
}
