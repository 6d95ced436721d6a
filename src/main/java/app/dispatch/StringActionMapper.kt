/*
 * Builds one of three screen events from the argument according to kind and sends it to callback.
 * Any kind other than 0 or 1 yields the surname-change event.
 */
package app.dispatch

import app.events.ScreenEvent

class StringActionMapper(
    val kind: Int,
    val callback: (Any) -> Unit,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> ScreenEvent.OnDayOfWeekClick(arg as Int).also(callback)
            1 -> app.shop.ScreenEvent.OnSearchValueChange(arg as String).also(callback)
            else -> app.screen.events.ScreenEvent.OnSurnameChange(arg as String).also(callback)
        }
    }
}
