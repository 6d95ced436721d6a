/*
 * Dagger provider that builds a new AppMetricaAnalyticsTracker on each get() call; one shared
 * provider instance sits in InstanceHolder.
 */
package app.analytics;

import app.analytics3.AppMetricaAnalyticsTracker;
import dagger.internal.Provider;

public final class AppMetricaAnalyticsTrackerProvider implements Provider {
    @Override
    public final Object get() {
        return new AppMetricaAnalyticsTracker();
    }

    public static final class InstanceHolder {
        public static final AppMetricaAnalyticsTrackerProvider instance = new AppMetricaAnalyticsTrackerProvider();
    }
}
