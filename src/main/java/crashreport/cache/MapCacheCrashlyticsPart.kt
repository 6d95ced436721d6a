// Library code (Firebase Crashlytics internals, kotlin-reflect) that R8 had merged into crashreport/cache/MapCache.kt;
// moved here from that file, out of the build (README): the real libraries do this work.
import E8.f_2
import H5.u_2
import I4.g_2
import I4.j_2
import android.util.Log
import app.inject.h_2
import app.inject.i_2
import app.inject.o_2
import com.google.android.gms.tasks.Task
import java.util.ArrayList
import q8.D_2
import q8.E_2
class MapCache(var store: Any?) :
    g_2, i_2 {
    override fun a(classId: P8.b_2): h_2? {
        val packageFqName = classId.h()
        // Returns the first classifier found among the package's descriptors that implement o_2,
        // or null when none match.
        for (descriptor in f_2.z(this.store as E_2, packageFqName) as ArrayList<D_2>) {
            if (descriptor is o_2) {
                val classifier = descriptor.F0().a(classId)
                if (classifier != null) {
                    return classifier
                }
            }
        }
        return null
    }

    override fun b(r3: Any?): Task<*> {
        // With null settings the cached reports are left unsent and an already completed task is
        // returned.
        return if (r3 as P5.c_2? == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            j_2.e(null)
        } else {
            val sender = this.store as ReportSender
            u_2.a(sender.handler as u_2)
            val controller = sender.handler as u_2
            controller.m.f(controller.e.a, null)
            controller.q.d(null)
            j_2.e(null)
        }
    }

    fun findValue(predicate: (Any?) -> Boolean): Any? {
        return (this.store as LinkedHashMap<*, *>).entries.firstOrNull { predicate(it.value) }?.value
