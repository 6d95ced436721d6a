package app.ui.lambda

import android.webkit.WebView
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp

// Several small callbacks in one class; variant selects which one runs.
internal class MultiActionMapper(private val variant: Int) : (Any?) -> Unit {
    /**
     * The cast in each branch throws ClassCastException if the value type does not match the
     * variant.
     */
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> (value as SemanticsPropertyReceiver).testTag = "tooltip_page_description_value"
            // WebView callback that does nothing
            1 -> value as WebView
            // Shifts the layer up by 6 dp, converted to pixels in the layer scope's density.
            2 -> with(value as GraphicsLayerScope) {
                translationY = -6.dp.toPx()
            }
            else -> (value as SemanticsPropertyReceiver).testTag = "code_confirmation_screen_close_icon"
        }
    }
}
