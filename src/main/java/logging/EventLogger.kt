package logging

import app.analytics.AnalyticsDispatcher

/**
 * The event logger screens inject: the app's event dispatcher (its injecting screens call nothing of their own on it).
 */
typealias EventLogger = AnalyticsDispatcher
