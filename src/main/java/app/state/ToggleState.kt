/*
 * A boolean holder backed by Compose state that can survive saving and restoring through SAVER.
 * The no-argument constructor starts it at false.
 */
package app.state

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver

class ToggleState(initial: Boolean) {
    val state = mutableStateOf(initial)

    companion object {
        // On restore, a new ToggleState is built from the saved boolean, so restored instances are
        // fresh objects.
        val SAVER = Saver<ToggleState, Boolean>(
            save = BooleanSaver(),
            restore = { ToggleState(it) },
        )
    }

    constructor() : this(false)
}
