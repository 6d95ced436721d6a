/*
 * Holds the toolbar offset and its collapsed limit as observable Compose float states.
 */
package app.layout

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.saveable.listSaver

import kotlin.math.min

class CollapsingToolbarState(
    maxOffset: Float,
    offset: Float
) {

    val offset: MutableFloatState = mutableFloatStateOf(offset)
    val maxOffset: MutableFloatState = mutableFloatStateOf(maxOffset)
    val collapseFraction: Float
        get() {
            val max = maxOffset
            // With offset -50 and maxOffset -100, the fraction is 0.5. A zero limit yields 0
            // instead of dividing by zero.
            return if (max.floatValue != 0f) min(offset.floatValue / max.floatValue, 1f) else 0f
        }

    companion object {

        /**
         * Saves the values as [offset, maxOffset], so restore reads them in reverse to match the
         * constructor's (maxOffset, offset) order.
         */
        val saver = listSaver(
            { p: CollapsingToolbarState ->
                listOf(p.offset.floatValue, p.maxOffset.floatValue)
            },
            { listFloat ->
                CollapsingToolbarState(listFloat[1], listFloat[0])
            }
        )
    }
}
