/*
 * Adapts several kinds of UI callback into one callback that takes Any, with the mode deciding how
 * the incoming value is cast and which event is forwarded.
 */
package app.ui.buttons

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.focus.FocusState
import chips.ChipType
import app.login6.LoginEvent
import app.productdetail.state.ProductEvent
import app.productdetail.ui.ChipItemContent
import app.productdetail.ui.IndexedMapper
import app.productdetail.ui.NullLambda
import app.screen.events.ScreenEvent

// mode picks which of the callbacks this instance stands for
class EventMapper(val mode: Int, private val callback: (Any) -> Any) : ((Any?) -> Any) {
    /**
     * Each branch casts the value to the type its mode expects, so a null or mismatched value
     * throws.
     */
    override fun invoke(value: Any?): Any {
        when (mode) {
            0 -> callback(LoginEvent.OnPasswordChanged(password = value as String))
            1 -> {
                val focusState = value as FocusState
                // Mode 1 sends OnSurnameFocusClear only when a() returns false; otherwise nothing
                // is forwarded.
                if (!focusState.a()) {
                    callback(ScreenEvent.OnSurnameFocusClear)
                }
            }

            2 -> callback(ProductEvent.OnVariantColorClick(selectedIndex = value as Int))
            else -> {
                // Every mode other than 0, 1 and 2 lands here and adds one list item per ChipType
                // entry, each passing selections to the callback.
                val scope = value as LazyListScope
                ChipType.values().let { entries ->
                    scope.items(
                        count = entries.size,
                        key = null,
                        contentType = IndexedMapper(defaultFn = NullLambda, elements = entries),
                        itemContent = ChipItemContent(
                            chipItemsList = entries,
                            onChipSelected = callback,
                        ),
                    )
                }
            }
        }
        // The callback's own result is discarded, so invoke always returns Unit.
        return Unit
    }
}
