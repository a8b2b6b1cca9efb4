package co.evrato.fancompanion

import android.app.Application
import co.evrato.fancompanion.model.injection.DaggerComponentFactory
import co.evrato.mercury.tools.AppTools
import co.evrato.mercury.tools.PrefsTools
import co.evrato.mercury.tools.SecurePrefsTools
import com.google.firebase.FirebaseApp
import com.squareup.picasso.Picasso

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
        // Picasso.get() takes its Context from PicassoProvider, which the unmerged library manifest declares
        // (once per process: a second application in the same process, as in tests, keeps the first)
        runCatching { Picasso.setSingletonInstance(Picasso.Builder(this).build()) }
        // FirebaseApp starts from FirebaseInitProvider, which Robolectric does not create (returns the running one once it has)
        FirebaseApp.initializeApp(this)
    }

    fun factory(): DaggerComponentFactory = componentFactory

    companion object {
        private lateinit var instance: RMApplication

        @JvmStatic
        fun get(): RMApplication = instance
    }
}
