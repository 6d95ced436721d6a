/*
 * Sends main.slider.action.go; i is the slide number, integer the redirect id and s the redirect
 * type.
 */
package analytics2

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams
import app.analytics.params.buildParams

class SliderActionEvent : AnalyticsEvent {
    constructor(i: Int, integer: Int?, s: String?) : super(
        "main.slider.action.go",
        buildParams(RedirectSlideParams(i, integer, s))
    )

    constructor(name: String, params: AnalyticsParams) : super(name, params)
}
