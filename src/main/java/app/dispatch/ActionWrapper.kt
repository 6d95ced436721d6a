/*
 * Turns one untyped argument into one of three screen events, chosen by kind, and passes that
 * event to callback.
 */
package app.dispatch

import app.events.ScreenEvent
import app.productdetail.state.ProductEvent

class ActionWrapper(
    val kind: Int,
    val callback: (Any) -> Unit,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        // Any kind other than 0 or 1 builds the carousel-scroll event.
        when (kind) {
            0 -> ScreenEvent.OnTimeIntervalsClick(arg as Int).also(callback)
            1 -> app.screen.events.ScreenEvent.OnNameChange(arg as String).also(callback)
            else -> ProductEvent.OnVariantCarouselScroll(arg as Int).also(callback)
        }
    }
}
