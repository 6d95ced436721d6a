/*
 * Draws the content, then an Android EdgeEffect glow on each side that EdgeEffects reports active,
 * each via drawEdge with its own rotation and an offset inset by spec's padding. The state
 * receives the size on every draw and is invalidated when any glow still needs frames.
 */
package compose.indication

import K0.c1_2
import android.graphics.Canvas
import android.widget.EdgeEffect
import androidx.compose.ui.draw.DrawModifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.nativeCanvas
import kotlin.math.roundToInt

/**
 * Модификатор, который рисует эффект overscroll
 * Компонент отвечает за отрисовку
 * краев при попытке прокрутить за границы контента
 */
class OverscrollEffect(
    private val state: compose.indication.Delivery,
    private val edgeEffects: EdgeEffects,
    private val spec: OverscrollSpec,
) : D0.E_2(c1_2.a_5), DrawModifier {

    override fun ContentDrawScope.draw() {
        // The size goes to the state before the empty check, so the state also learns of a zero
        // size.
        state.updateSize(size)

        if (size.isEmpty()) {
            drawContent()
            return
        }

        drawContent()

        @Suppress("UNUSED_EXPRESSION")
        state.trigger.value

        val canvas = drawContext.canvas.nativeCanvas
        var redrawNeeded = false

        // Rotated 270 degrees, the offset puts the origin at the bottom-left, inset by left
        // padding: height 800 and padding 16 px give point (16, 800), with the glow running up the
        // side.
        if (EdgeEffects.isActive(edgeEffects.leftState)) {
            // The draw call sits before || so it still runs after an earlier edge has set
            // redrawNeeded.
            redrawNeeded = OverscrollEffect.Companion.drawEdge(
                rotation = 270f,
                offset = Offset(
                    -size.height,
                    spec.padding.calculateLeftPadding(layoutDirection).toPx()
                ),
                edgeEffect = edgeEffects.left(),
                canvas = canvas
            ) || redrawNeeded
        }
        if (EdgeEffects.isActive(edgeEffects.topState)) {
            redrawNeeded = OverscrollEffect.Companion.drawEdge(
                rotation = 0f,
                offset = Offset(0f, spec.padding.calculateTopPadding().toPx()),
                edgeEffect = edgeEffects.top(),
                canvas = canvas
            ) || redrawNeeded
        }
        // Rotated 90 degrees, the origin lands at x equal to width minus right padding: 400 and 16
        // give 384.
        if (EdgeEffects.isActive(edgeEffects.rightState)) {
            redrawNeeded = OverscrollEffect.Companion.drawEdge(
                rotation = 90f,
                offset = Offset(
                    0f,
                    spec.padding.calculateRightPadding(layoutDirection).toPx() - size.width.roundToInt()
                ),
                edgeEffect = edgeEffects.right(),
                canvas = canvas
            ) || redrawNeeded
        }
        // Rotated 180 degrees, the origin is the bottom-right corner raised by the bottom padding,
        // with the glow extending upward.
        if (EdgeEffects.isActive(edgeEffects.bottomState)) {
            redrawNeeded = OverscrollEffect.Companion.drawEdge(
                rotation = 180f,
                offset = Offset(
                    -size.width,
                    -size.height + spec.padding.calculateBottomPadding().toPx()
                ),
                edgeEffect = edgeEffects.bottom(),
                canvas = canvas
            ) || redrawNeeded
        }
        if (redrawNeeded) {
            state.invalidate()
        }
    }

    companion object {

        /**
         * Поворачивает холст, смещает его и отрисовывает край
         */
        fun drawEdge(
            rotation: Float,
            offset: Offset,
            edgeEffect: EdgeEffect,
            canvas: Canvas,
        ): Boolean {
            // restoreToCount returns to the saved depth, so this edge's rotation and translation
            // do not reach later edges.
            val checkpoint = canvas.save()
            canvas.rotate(rotation)
            canvas.translate(offset.x, offset.y)
            // EdgeEffect.draw returns true while the effect needs more frames.
            val needsInvalidation = edgeEffect.draw(canvas)
            canvas.restoreToCount(checkpoint)
            return needsInvalidation
        }
    }
}
