package app.analytics

/**
 * The name the events and trackers use for an event's [Parameters] (one map keyed by parameter name).
 */
typealias AnalyticsParams = Parameters
