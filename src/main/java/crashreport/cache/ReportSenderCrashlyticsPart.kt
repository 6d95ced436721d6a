// Library code (Firebase Crashlytics internals, kotlin-reflect) that R8 had merged into crashreport/cache/ReportSender.kt;
// moved here from that file, out of the build (README): the real libraries do this work.
import H5.u_2
import I4.g_2
import I4.j_2
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.zzw
import soltatro.ComponentNotFoundException
import java.io.File
import yl.s
class ReportSender : g_2 {
    constructor(owner: Qk.a_2, handler: ph.b_2) {
        this.owner = owner
        this.handler = handler
    }

    constructor(sender: qg.c_2, secondSender: qg.c_2, target: Il.j_2) {
        this.owner = sender
        this.handler = target
    }

    constructor(useCases: u_2, zzw: zzw) {
        this.handler = useCases
        this.owner = zzw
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
    suspend fun awaitResult() {
        (this.handler as qm.e_2).a()
    }

    fun register() {
        val actions = s()
        (this.owner as qg.c_2).c(actions)
    }
