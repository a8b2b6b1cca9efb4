package co.evrato.fancompanion

import android.app.Application
import co.evrato.fancompanion.model.injection.DaggerComponentFactory
import co.evrato.mercury.tools.AppTools
import co.evrato.mercury.tools.PrefsTools
import co.evrato.mercury.tools.SecurePrefsTools

/**
 * The application: holds the one DaggerComponentFactory and gives its Context to the static tools
 * that need one.
 */
class RMApplication : Application() {

    private val componentFactory: DaggerComponentFactory by lazy { DaggerComponentFactory(this) }

    override fun onCreate() {
        super.onCreate()
        instance = this
        PrefsTools.init(this)
        SecurePrefsTools.init(this)
        AppTools.init(this)
    }

    fun factory(): DaggerComponentFactory = componentFactory

    companion object {
        private lateinit var instance: RMApplication

        @JvmStatic
        fun get(): RMApplication = instance
    }
}
