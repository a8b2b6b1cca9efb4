package co.evrato.fancompanion.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * Forwards a value only when it differs by equals from the last one forwarded. The first value
 * always passes, even null.
 */
fun <T> LiveData<T>.distinctUntilChanged(): LiveData<T> {
    val mediator = MediatorLiveData<T>()
    mediator.addSource(this, object : Observer<T> {
        private var initialized = false
        private var previousT: T? = null

        override fun onChanged(o: T?) {
            val wasInitialized = initialized
            if (!wasInitialized) {
                initialized = true
            }
            if (!wasInitialized || o != previousT) {
                previousT = o
                // Source observers run on the main thread, so the value is set directly and each
                // forwarded change is delivered in order.
                mediator.value = o
            }
        }
    })
    return mediator
}
