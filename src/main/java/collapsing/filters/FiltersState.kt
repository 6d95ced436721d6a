/*
 * Holds the three observable offsets that the measure policy and the nested scroll handlers share.
 */
package collapsing.filters

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.saveable.listSaver

class FiltersState(heightOffsetLimit: Float, contentOffset: Float, heightOffset: Float) {
    val contentOffset = mutableFloatStateOf(contentOffset)
    val heightOffsetLimit = mutableFloatStateOf(heightOffsetLimit)
    val heightOffset = mutableFloatStateOf(heightOffset)

    companion object {
        // Saves the values in constructor order, limit then content then height, which restore
        // reads back by index.
        val stateSaver = listSaver<FiltersState, Float>(
            save = { listOf(it.heightOffsetLimit.floatValue, it.contentOffset.floatValue, it.heightOffset.floatValue) },
            restore = { FiltersState(it[0], it[1], it[2]) }
        )
    }
}
