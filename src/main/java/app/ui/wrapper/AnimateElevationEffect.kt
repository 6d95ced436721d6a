/*
 * Mirrors an interaction source into a snapshot list of the press, hover and focus interactions
 * that are still active, for as long as the calling coroutine runs. Each start event is appended
 * and each end or cancel event removes its paired start, so the newest active interaction is
 * always last and composables reading the list recompose when it changes.
 */
package app.ui.wrapper

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects interactions from the source and keeps the list of active ones up to date
 */
suspend fun AnimateElevationEffect(
    interactionSource: InteractionSource,
    interactions: SnapshotStateList<Interaction>
) {
    // Collect suspends here until the flow ends or the coroutine is cancelled.
    interactionSource.interactions.collect(InteractionCollector(interactions))
}

/**
 * Adds starting interactions to the list and removes the ones that have ended
 */
private class InteractionCollector(
    private val interactions: SnapshotStateList<Interaction>
) : FlowCollector<Interaction> {
    override suspend fun emit(interaction: Interaction) {
        // Removal matches the exact start instance carried by the end event, and drag or other
        // types fall through, leaving the list unchanged.
        when (interaction) {
            is PressInteraction.Press -> interactions.add(interaction)
            is PressInteraction.Release -> interactions.remove(interaction.press)
            is HoverInteraction.Enter -> interactions.add(interaction)
            is HoverInteraction.Exit -> interactions.remove(interaction.enter)
            is FocusInteraction.Focus -> interactions.add(interaction)
            is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
            is PressInteraction.Cancel -> interactions.remove(interaction.press)
        }
    }
}
