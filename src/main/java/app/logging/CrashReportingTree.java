/*
 * Forwards log calls to Firebase Crashlytics. ANALYTICS-level entries become log messages,
 * high-priority entries and ASSERT entries with priority 5 become recorded exceptions, and
 * everything else is dropped. When a serious entry carries no Throwable, it creates a
 * ShouldNotHappenException whose stack trace is trimmed to the frames outside the logging classes,
 * so the report points at the calling code.
 */
package app.logging;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.priority.PriorityMapper;


import app.log.LogLevel;
import app.log.LogTree;
import app.log.Logger;

import android.util.Log;

import java.util.ArrayList;

import ru.teldevex.roboswag.core.utils.ShouldNotHappenException;

public final class CrashReportingTree extends LogTree {
    public final FirebaseCrashlytics reporter;

    public CrashReportingTree(FirebaseCrashlytics crashReporterHolder) {
        super(3);
        this.reporter = crashReporterHolder;
    }

    /**
     * For example, formatMessage(4, "Net", "timeout") returns "Priority:4 Net:timeout".
     */
    public static String formatMessage(int i, String str, String message) {
        return "Priority:" + i + " " + str + ":" + message;
    }

    @Override
    public final void log(LogLevel level, int priority, String str, String str2, Throwable th) {
        LogLevel logLevel = LogLevel.ANALYTICS;
        FirebaseCrashlytics crashReporterHolder = reporter;

        if (level == logLevel) {
            String message = formatMessage(PriorityMapper.map(priority), str, str2);


            crashReporterHolder.log(message);
        } else if (PriorityMapper.map(priority) >= PriorityMapper.map(6) || (level == LogLevel.ASSERT && priority == 5)) {
            Log.e(str, str2);
            if (th == null) {
                ShouldNotHappenException shouldNotHappenException = new ShouldNotHappenException(str + ":" + str2);
                StackTraceElement[] stackTraceElementArr = shouldNotHappenException.getStackTrace();
                ArrayList arrayList = new ArrayList();

                // Keep only the caller frames below the logging classes
                for (int length = stackTraceElementArr.length - 1; length >= 0; length--) {
                    // The walk starts at the outermost frame and stops at the first logging frame,
                    // and inserting at index 0 keeps the original order. For example, frames
                    // CrashReportingTree.log, Logger.e, Checkout.pay, main leave Checkout.pay,
                    // main.
                    StackTraceElement stackTraceElement = stackTraceElementArr[length];
                    if (stackTraceElement.getClassName().contains(CrashReportingTree.class.getSimpleName()) || stackTraceElement.getClassName().contains(LogLevel.class.getName()) || stackTraceElement.getClassName().contains(Logger.class.getName())) {
                        break;
                    }
                    arrayList.add(0, stackTraceElement);
                }
                shouldNotHappenException.setStackTrace((StackTraceElement[]) arrayList.toArray(new StackTraceElement[arrayList.size()]));

                crashReporterHolder.recordException(shouldNotHappenException);
            } else {
                String message2 = formatMessage(PriorityMapper.map(priority), str, str2);


                crashReporterHolder.log(message2);

                // The message is logged before the throwable is recorded, so it is included with
                // that report.
                crashReporterHolder.recordException(th);
            }
        }
    }
}
