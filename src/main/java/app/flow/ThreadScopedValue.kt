/*
 * Keeps one value per thread. The main thread's value lives in a plain field, with no map lookup
 * or locking. Other threads' values live in a ThreadSlotMap held in an AtomicReference: reads use
 * the current map without locking, while writes run under lock.
 */
package app.flow

import app.analytics.AnalyticsDispatcher
import app.login8.LoginPresenter
import app.runtime.RuntimeThreads
import app.runtime.internal.ThreadSlotMap
import app.runtime.internal.ThreadSlotMaps
import app.snackbar.SnackBarController
import java.util.concurrent.atomic.AtomicReference

class ThreadScopedValue {

    val slots: Any
    val lock: Any
    var mainThreadValue: Any? = null

    constructor(presenter: LoginPresenter, snackBarController: SnackBarController, analytics: AnalyticsDispatcher) {
        this.slots = presenter
        this.lock = snackBarController
        this.mainThreadValue = analytics
    }

    /**
     * get and set require slots to be an AtomicReference of ThreadSlotMap and lock a monitor
     * object, which is what this constructor sets up.
     */
    constructor() {
        this.slots = AtomicReference(ThreadSlotMaps.EMPTY)
        this.lock = Any()
    }

    @Suppress("UNCHECKED_CAST")
    fun get(): Any? {
        val tid = Thread.currentThread().id
        return if (tid == RuntimeThreads.mainThreadId) {
            mainThreadValue
        } else {
            val e = (slots as AtomicReference<ThreadSlotMap>).get()
            val pos = e.indexOf(tid)
            // A thread that never called set gets null, the same result as one that stored null.
            if (pos >= 0) e.values[pos] else null
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun set(value: Any?) {
        val tid = Thread.currentThread().id
        if (tid == RuntimeThreads.mainThreadId) {
            mainThreadValue = value
        } else {
            // Serializes writers, so two threads adding entries at once cannot replace each
            // other's map.
            synchronized(lock) {
                val e = (slots as AtomicReference<ThreadSlotMap>).get()
                val pos = e.indexOf(tid)
                if (pos >= 0) {
                    // An existing entry is overwritten in the current map's values array. For
                    // example, thread 42's second set finds pos >= 0 and returns here without
                    // building a new map.
                    e.values[pos] = value
                    return
                }
                (slots as AtomicReference<ThreadSlotMap>).set(e.withValue(tid, value))
            }
        }
    }
}
