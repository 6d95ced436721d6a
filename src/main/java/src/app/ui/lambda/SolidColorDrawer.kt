package app.ui.lambda

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

// Draws a line along the left edge, then the content over it.
internal class MultiActionRunner(
    private val color: Color,
    private val strokeWidth: Float,
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        // The line is drawn before drawContent, so the content paints over it; it runs from the
        // top-left corner down the full height at x = 0.
        scope.drawLine(color, Offset.Zero, Offset(0f, scope.size.height), strokeWidth)
        scope.drawContent()
    }
}
