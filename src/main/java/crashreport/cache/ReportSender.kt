package crashreport.cache

import H5.u_2
import I4.g_2
import I4.j_2
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.zzw
import soltatro.ComponentNotFoundException
import java.io.File
import java.util.LinkedHashMap
import storage.DefaultStoreFactory
import yl.s

/**
 * The constructor used decides what owner and handler hold, and each method casts them to the
 * types it expects.
 */
class ReportSender : g_2 {
    val owner: Any?
    val handler: Any?

    constructor(owner: Qk.a_2, handler: ph.b_2) {
        this.owner = owner
        this.handler = handler
    }

    constructor(sender: qg.c_2, secondSender: qg.c_2, target: Il.j_2) {
        this.owner = sender
        this.handler = target
    }

    /**
     * Builds a string-keyed value cache whose evictor removes entries from the same map.
     */
    constructor(factory: DefaultStoreFactory) {
        val cache = MapCache()
        cache.store = LinkedHashMap<String, Any?>()
        this.owner = cache
        this.handler = CacheEvictor(cache, factory)
    }

    constructor(useCases: u_2, zzw: zzw) {
        this.handler = useCases
        this.owner = zzw
    }

    fun getOrCompute(owner: TypeKeyed<*>): Any? {
        val evictor = this.handler as CacheEvictor
        val key = owner.key()
        val values = evictor.cache.store as LinkedHashMap<String, Any?>
        val value: Any?
        if (values.containsKey(key)) {
            value = values[key]
        } else {
            value = owner.compute()
            values[key] = value
        }
        return value
    }

    override fun b(r4: Any?): Task<*> {
        val send = r4 as Boolean
        val controller = this.handler as u_2
        // When sending is declined, the cached reports and the files in the three store folders
        // are deleted instead.
        return if (!send) {
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
            }
            val filter = u_2.r
            for (file in N5.g_2.e(controller.g.c.listFiles(filter))) {
                (file as File).delete()
            }
            val fileStore = controller.m.b.b
            N5.e_2.a(N5.g_2.e(fileStore.e.listFiles()))
            N5.e_2.a(N5.g_2.e(fileStore.f.listFiles()))
            N5.e_2.a(N5.g_2.e(fileStore.g.listFiles()))
            controller.q.d(null)
            j_2.e(null)
        } else {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null)
            }
            val reporter = controller.b
            // This check can only fail when send is false, which the outer branch has already
            // ruled out.
            if (!send) {
                throw IllegalStateException("An invalid data collection token was used.")
            }
            reporter.h.d(null)
            (this.owner as Task<*>).o(controller.e.a, MapCache(this))
        }
    }

    fun getComponent(predicate: (Any?) -> Boolean): Any {
        // A missing component is an error; the message names the type from the matcher's toString.
        return (this.owner as MapCache).findValue(predicate) ?: run {
            val key = predicate.toString()
            throw ComponentNotFoundException("Component of the $key type was not found")
        }
    }

    suspend fun awaitResult() {
        (this.handler as qm.e_2).a()
    }

    fun register() {
        val actions = s()
        (this.owner as qg.c_2).c(actions)
    }
}
