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
                // postValue delivers later on the main thread; several posts before that delivery
                // collapse into the last one.
                mediator.postValue(o)
            }
        }
    })
    return mediator
}
