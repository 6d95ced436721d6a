/*
 * Starts Firebase from the app's own settings under Robolectric and routes one level-6 message
 * through CrashReportingTree into a live Crashlytics instance. The test passes as long as none of
 * these steps throws. The logger is switched off again at the end, because its state is global.
 */
package app.logging

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.log.Logger
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** App.onCreate catches only NoClassDefFoundError: Crashlytics must start from the app's own Firebase settings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FirebaseSettingsTest {

    @Test
    fun crashlyticsStartsAndTakesReports() {
        val app = FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext<Application>())
        // The application id read from the options must equal the app's configured value.
        assertEquals("1:000000000000:android:0000000000000000", app!!.options.applicationId)
        val crashlytics = FirebaseCrashlytics.getInstance()
        // Collection is turned on before the tree sends the report.
        crashlytics.setCrashlyticsCollectionEnabled(true)
        Logger.tree = CrashReportingTree(crashlytics)
        Logger.isDisabled = false
        Logger.selfLogger.log(6, "assertion", "Tag", null)
        Logger.tree = null
        Logger.isDisabled = true
    }
}
