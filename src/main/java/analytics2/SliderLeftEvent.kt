/*
 * Sends main.slider.left with the slide number through SlideNumberParams, or any custom name and
 * parameters.
 */
package analytics2

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams
import app.analytics.params.buildParams

class SliderLeftEvent : AnalyticsEvent {
    constructor(i: Int) : super(
        "main.slider.left",
        buildParams(SlideNumberParams(i))
    )

    constructor(name: String, params: AnalyticsParams) : super(name, params)
}
