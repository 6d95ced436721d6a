/*
 * Dagger provider that builds a new LoggingAnalyticsTracker on each get() call; one shared
 * provider instance sits in InstanceHolder.
 */
package app.analytics;

import app.analytics3.LoggingAnalyticsTracker;
import dagger.internal.Provider;

public final class LoggingAnalyticsTrackerProvider implements Provider {
    @Override
    public final Object get() {
        return new LoggingAnalyticsTracker();
    }

    public static final class InstanceHolder {
        public static final LoggingAnalyticsTrackerProvider instance = new LoggingAnalyticsTrackerProvider();
    }
}
