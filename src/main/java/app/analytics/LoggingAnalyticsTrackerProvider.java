package app.analytics;

import z7.b_2;

/**
 * Each get() builds a new tracker rather than reusing one.
 */
public final class LoggingAnalyticsTrackerProvider implements b_2 {
    @Override
    public final Object get() {
        return new LoggingAnalyticsTracker();
    }

    public static final class InstanceHolder {
        public static final LoggingAnalyticsTrackerProvider instance = new LoggingAnalyticsTrackerProvider();
    }
}
