/*
 * Sends main.slider.right with the slide number through SlideNumberSetParams; the second
 * constructor allows custom events.
 */
package analytics2

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams
import app.analytics.params.buildParams

class SliderRightEvent : AnalyticsEvent {
    constructor(i: Int) : super(
        "main.slider.right",
        buildParams(SlideNumberSetParams(i))
    )

    constructor(name: String, params: AnalyticsParams) : super(name, params)
}
