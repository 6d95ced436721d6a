/*
 * Clip outline spanning the full width from the top edge downward with no practical bottom limit,
 * so only content above the top is cut.
 */
package collapsing.filters

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.LayoutDirection

internal class CollapsingFiltersShape : Function3<Path, Size, LayoutDirection, Unit> {

    override fun invoke(path: Path, size: Size, direction: LayoutDirection) {
        path.lineTo(size.width, 0f)
        path.lineTo(size.width, Float.MAX_VALUE)
        path.lineTo(0f, Float.MAX_VALUE)
    }
}
