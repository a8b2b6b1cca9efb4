package uk.co.evrato.gslgameengine.helper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.distinctUntilChanged(): LiveData<T> {
    val c = MediatorLiveData<T>()

    c.addSource(this, object : Observer<T> {
        var hasValue = false
        var lastValue: T? = null

        override fun onChanged(newValue: T?) {
            // allow the first element to arrive always
            val hadValue = hasValue
            if (!hasValue) {
                hasValue = true
            }

            if (!hadValue || newValue != lastValue) {
                // store value so we can compare the next time it fires
                lastValue = newValue
                // Source observers run on the main thread, so the value is set directly and each
                // forwarded change is delivered in order.
                c.value = newValue
            }
        }
    })
    return c
}

/**
 * Values that fail the predicate are dropped. The mediator keeps its previous value.
 */
fun <T> LiveData<T>.filter(predicate: (T) -> Boolean): LiveData<T> {
    return MediatorLiveData<T>().also { mediator ->
        mediator.addSource(this, object : Observer<T> {
            override fun onChanged(t: T) {
                if (predicate(t)) {
                    mediator.value = t
                }
            }
        })
    }
}
