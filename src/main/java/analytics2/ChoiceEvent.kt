/*
 * Named analytics event that can be sent with or without parameters.
 */
package analytics2

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams

class ChoiceEvent : AnalyticsEvent {
    constructor(name: String) : super(name)
    constructor(name: String, params: AnalyticsParams) : super(name, params)
}
