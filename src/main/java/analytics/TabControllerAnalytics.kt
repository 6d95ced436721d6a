package analytics

import app.analytics.AnalyticsDispatcher

/**
 * The tab host's analytics: the app's event dispatcher (the tab host injects it and calls nothing of its own on it).
 */
typealias TabControllerAnalytics = AnalyticsDispatcher
