/*
 * Positions a popup from the window size, a fixed offset and a margin, not from the anchor bounds.
 * It opens below the computed point when it fits inside the window height and above it otherwise.
 */
package app.ui.lambda

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/***
 * Функция логика отображения Popup-меню
 * @param offset заданый Offset
 * @param density Density
 * @param margin отступ, вычитаемый из высоты окна
 */
class AnchoredPopupPositionProvider(
    private val offset: Offset,
    private val density: Density,
    private val margin: Int
) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        with(density) {
            // This is a gap of 8 pixels expressed in dp, so at density 2 it becomes 4.
            val spaceBetween = 8.toDp().value
            val anchoredY = offset.y + (windowSize.height - margin)
            // Example: height 1000, margin 200 and offset.y -300 give anchoredY 500. A 300-high
            // popup ends at 800 and goes below, while a 600-high popup goes above.
            val needFlipToLeft: Boolean = anchoredY + popupContentSize.height < windowSize.height
            val anchoredX = windowSize.width - offset.x + spaceBetween
            return IntOffset(
                x = anchoredX.toInt(),
                y = when (needFlipToLeft) {
                    false -> anchoredY - popupContentSize.height - spaceBetween
                    true -> anchoredY + spaceBetween
                }.toInt()
            )
        }
    }
}
