/*
 * Shows a failed code check's message as a long toast in the fragment's context.
 */
package co.evrato.fancompanion.ui.navigation

import android.widget.Toast

internal class ToastRunnable(val callback: CheckCodeCallback, private val message: String) : Runnable {

    override fun run() {
        Toast.makeText(callback.fragment.context, message, Toast.LENGTH_LONG).show()
    }
}
