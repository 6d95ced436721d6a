/*
 * Tests CrashReportingTree against a Robolectric shadow of FirebaseCrashlytics that records every
 * message and exception it is given. Analytics and ASSERT messages become breadcrumbs of the form
 * Priority:n Tag:message, and an ASSERT's cause is recorded as given. A level-6 message is
 * reported as a new ShouldNotHappenException whose top frame is the caller. A plain level-5
 * message sends nothing, as the count of four entries shows.
 */
package app.logging

import android.app.Application
import app.log.LogLevel
import app.log.Logger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import ru.teldevex.roboswag.core.utils.ShouldNotHappenException

/** Records what would go to Crashlytics. */
@Implements(FirebaseCrashlytics::class)
class RecordingCrashlytics {
    /**
     * Every call, in order: strings are breadcrumbs, throwables are reports.
     */
    val sent = mutableListOf<Any>()

    @Implementation
    fun log(message: String) {
        sent += message
    }

    @Implementation
    fun recordException(throwable: Throwable) {
        sent += throwable
    }
}

/** The rules of CrashReportingTree (the class name must not contain it: its frames are cut from reports). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [RecordingCrashlytics::class], instrumentedPackages = ["com.google.firebase.crashlytics"])
class CrashlyticsTreeTest {

    /**
     * A bare instance of the shadowed class. The shadow behind it is extracted to read what it
     * received.
     */
    private val crashlytics = Shadow.newInstanceOf(FirebaseCrashlytics::class.java)
    private val sent = Shadow.extract<RecordingCrashlytics>(crashlytics).sent

    @After
    fun reset() {
        Logger.tree = null
        Logger.isDisabled = true
    }

    @Test
    fun sendsAnalyticsAsBreadcrumbsAndAssertionsAsReports() {
        Logger.tree = CrashReportingTree(crashlytics)
        Logger.isDisabled = false
        val cause = IllegalStateException("cause")

        LogLevel.ANALYTICS.log(3, "opened", "Tag", null)
        Logger.selfLogger.log(5, "plain error", "Tag", null)
        LogLevel.ASSERT.log(5, "invalid", "Api", cause)
        Logger.selfLogger.log(6, "boom", "Tag", null)

        // ANALYTICS at level 3 is sent as priority 4, and ASSERT at level 5 as priority 6.
        assertEquals(listOf("Priority:4 Tag:opened", "Priority:6 Api:invalid"), sent.take(2))
        assertSame(cause, sent[2])
        val report = sent[3] as ShouldNotHappenException
        assertEquals("Tag:boom", report.message)
        // The report's first frame is this test class, so none of the tree's or the logger's own
        // frames remain at the top.
        assertEquals(CrashlyticsTreeTest::class.java.name, report.stackTrace.first().className)
        assertEquals(4, sent.size)
    }
}
