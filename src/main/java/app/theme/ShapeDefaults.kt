/*
 * Builds the app's one Shapes value when ShapeDefaults is first used and keeps it. The run block
 * makes uniform rounded corners from 0 dp to 16 dp, then passes them to Shapes together with four
 * shapes that round only some corners.
 */
package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object ShapeDefaults {
    val shapes: Shapes = run {
        val corner0dp = RoundedCornerShape(0.dp)
        val corner1dp = RoundedCornerShape(1.dp)
        val corner4dp = RoundedCornerShape(4.dp)
        val corner6dp = RoundedCornerShape(6.dp)
        val corner8dp = RoundedCornerShape(8.dp)
        val corner10dp = RoundedCornerShape(10.dp)
        val corner12dp = RoundedCornerShape(12.dp)
        val corner13dp = RoundedCornerShape(13.dp)
        val corner16dp = RoundedCornerShape(16.dp)
        // RoundedCornerShape leaves any corner it is not given at 0 dp. So mediumDiscount rounds
        // only the top-start and bottom-end corners, bottomSheet and decorationTop round only the
        // top, and decorationBottom rounds only the bottom. Start and end swap sides in
        // right-to-left layouts.
        Shapes(
            roundedCorner0dp = corner0dp,
            roundedCorner1dp = corner1dp,
            roundedCorner4dp = corner4dp,
            roundedCorner6dp = corner6dp,
            roundedCorner8dp = corner8dp,
            roundedCorner10dp = corner10dp,
            roundedCorner12dp = corner12dp,
            roundedCorner13dp = corner13dp,
            roundedCorner16dp = corner16dp,
            mediumDiscount = RoundedCornerShape(topStart = 6.dp, bottomEnd = 6.dp),
            bottomSheet = RoundedCornerShape(
                topStart = 16.dp,
                topEnd = 16.dp
            ),
            decorationTop = RoundedCornerShape(
                topStart = 8.dp,
                topEnd = 8.dp
            ),
            decorationBottom = RoundedCornerShape(
                bottomEnd = 8.dp,
                bottomStart = 8.dp
            )
        )
    }
}
