package analytics2

import app.analytics.ParamsBuilder

/**
 * Writes the slide number into a builder for the main slider left event.
 */
class SlideNumberParams(
    private val slideNumber: Int,
) : (ParamsBuilder) -> Unit {
    override fun invoke(h: ParamsBuilder) {
        h.putInt(slideNumber, "slideNumber")
    }
}
