/*
 * The save half of ToggleState.SAVER. It ignores the scope and stores only the current boolean
 * value.
 */
package app.state

import androidx.compose.runtime.saveable.SaverScope

class BooleanSaver : Function2<SaverScope, ToggleState, Boolean> {
    override fun invoke(p1: SaverScope, p2: ToggleState): Boolean {
        return p2.state.value
    }

}
