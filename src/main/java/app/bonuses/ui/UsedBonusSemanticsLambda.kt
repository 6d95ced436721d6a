/*
 * Another id-switched function object. Ids 0 and 1 set test tags and return Unit. Id 2 rebuilds
 * FiltersState from three floats. Ids 3 and 4 only check the argument's type.
 */
package app.bonuses.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import app.components.CollapsingItemScrollState
import collapsing.filters.FiltersState

/**
 * Behaviour is chosen by id; ids 5 and above restore CollapsingItemScrollState.
 */
class UsedBonusSemanticsLambda(val id: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (id) {
            0 -> {
                (arg as SemanticsPropertyReceiver).testTag = "used_bonuses_button_subtitle_value"
                return Unit
            }
            1 -> {
                (arg as SemanticsPropertyReceiver).testTag = "gradient_help_button_title"
                return Unit
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val list = arg as List<Float>
                // The list needs at least three floats.
                return FiltersState(list[0], list[1], list[2])
            }
            3 -> {
                // The cast fails on any non-String argument; otherwise nothing happens and Unit is
                // returned.
                arg as String
                return Unit
            }
            4 -> {
                arg as Int
                return Unit
            }
            else -> {
                // Elements are cast one by one because the list mixes floats with a final boolean.
                val list = arg as List<*>
                return CollapsingItemScrollState(
                    list[0] as Float,
                    list[1] as Float,
                    list[2] as Float,
                    list[3] as Boolean
                )
            }
        }
    }
}
