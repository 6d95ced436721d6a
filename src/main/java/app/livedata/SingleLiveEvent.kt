/*
 * MutableLiveData that passes a set value on to observers only while a shared pending flag is
 * raised. setValue raises the flag, and each wrapped observer clears it atomically before it
 * delivers the value.
 */
package app.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * [MutableLiveData], которая доставляет каждое установленное значение наблюдателю только один раз.
 */
open class SingleLiveEvent<T : Any?> : MutableLiveData<T>() {

    /**
     * There is one flag for all observers, so when several are registered, only the first to see a
     * value receives it.
     */
    @JvmField
    val pending = AtomicBoolean(false)

    final override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, SingleLiveEventObserver(this, observer))
    }

    final override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }

    private class SingleLiveEventObserver<T>(
        private val singleLiveEvent: SingleLiveEvent<T>,
        private val observer: Observer<in T>
    ) : Observer<T> {
        override fun onChanged(t: T) {
            if (singleLiveEvent.pending.compareAndSet(true, false))
                observer.onChanged(t)
        }
    }
}
