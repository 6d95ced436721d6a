package app.ui.wrapper

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/**
 * Elevation configuration for the button.
 *
 * @property defaultElevation Elevation when no interaction occurs
 * @property pressedElevation Elevation when button is pressed
 * @property focusedElevation Elevation when button is focused
 * @property hoveredElevation Elevation when button is hovered
 * @property disabledElevation Elevation when button is disabled
 */
data class ButtonElevation(
    val defaultElevation: Dp,
    val pressedElevation: Dp,
    val focusedElevation: Dp,
    val hoveredElevation: Dp,
    val disabledElevation: Dp
) {

    /**
     * Animates elevation based on interaction state
     */
    @Composable
    fun animateElevation(
        enabled: Boolean,
        interactionSource: InteractionSource
    ): androidx.compose.runtime.State<Dp> {
        val interactions =
            androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateListOf<Interaction>() }

        // Effect to handle interaction changes
        androidx.compose.runtime.LaunchedEffect(interactionSource) {
            AnimateElevationEffect(interactionSource, interactions)
        }

        // Only the most recent active interaction decides the target, so a press made while
        // hovered takes over, and ending it falls back to the hover.
        val interaction = interactions.lastOrNull()

        // Determine target elevation based on state
        val targetElevation = when {
            // Disabled is checked first, so it overrides any interaction still held in the list.
            !enabled -> disabledElevation
            interaction is PressInteraction.Press -> pressedElevation
            interaction is HoverInteraction.Enter -> hoveredElevation
            interaction is FocusInteraction.Focus -> focusedElevation
            else -> defaultElevation
        }

        // Create and remember animatable for elevation
        val animatable = androidx.compose.runtime.remember {
            // The first computed target is the start value; remember has no keys, so later target
            // changes go through the effects below.
            Animatable(targetElevation, Dp.VectorConverter)
        }

        // Move to target elevation
        if (!enabled) {
            // Keyed on the target only, so a change in interaction that keeps the same elevation
            // starts no new animation.
            androidx.compose.runtime.LaunchedEffect(targetElevation) {
                AnimateDefaultElevation(animatable, targetElevation)
            }
        } else {
            // Restarting the effect cancels an animation in progress, and the next one begins from
            // the current animated value.
            androidx.compose.runtime.LaunchedEffect(targetElevation) {
                AnimateInteractionElevation(
                    animatable = animatable,
                    elevation = this@ButtonElevation,
                    targetElevation = targetElevation,
                    interaction = interaction
                )
            }
        }
        // Callers read a State that updates on every animation frame.
        return animatable.asState()
    }

}
