/*
 * Profile analytics event taking a name, with or without params.
 */
package analytics2

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams

class ProfileEvent : AnalyticsEvent {
    constructor(name: String) : super(name)
    constructor(name: String, params: AnalyticsParams) : super(name, params)
}
