/*
 * Keeps a collapsing item's offset, its lower and upper bounds and a collapsed flag as Compose
 * state, so measurement and animation code can read and write them and trigger updates.
 */
package app.components

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver

class CollapsingItemScrollState(
    minOffset: Float, offset: Float, maxOffset: Float, collapsed: Boolean
) {
    val offset = mutableFloatStateOf(offset)
    val minOffset = mutableFloatStateOf(minOffset)
    val maxOffset = mutableFloatStateOf(maxOffset)
    val collapsed = mutableStateOf(collapsed)

    companion object {
        // Saves the four values in the order minOffset, offset, maxOffset, collapsed, and restore
        // reads them back by those indices, so both sides must change together.
        val Saver: Saver<CollapsingItemScrollState, *> = listSaver(
            save = {
                listOf(
                    it.minOffset.value,
                    it.offset.value,
                    it.maxOffset.value,
                    it.collapsed.value
                )
            },
            restore = {
                CollapsingItemScrollState(
                    offset = it[1] as Float,
                    minOffset = it[0] as Float,
                    maxOffset = it[2] as Float,
                    collapsed = it[3] as Boolean
                )
            }
        )
    }
}
