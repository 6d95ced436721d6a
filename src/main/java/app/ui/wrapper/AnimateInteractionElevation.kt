package app.ui.wrapper

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp

/**
 * Animates elevation changes based on interaction state
 */
suspend fun AnimateInteractionElevation(
    animatable: Animatable<Dp, AnimationVector1D>,
    elevation: ButtonElevation,
    targetElevation: Dp,
    interaction: Interaction?
) {
    // Find the corresponding interaction state for the current elevation
    // Determine previous interaction state based on current target elevation
    val currentElevation = animatable.targetValue
    // Infers which state the animatable was heading to from its current target; if two elevation
    // values are equal, the first matching branch wins, checked press, then hover, then focus.
    val newInteraction = when {
        // If current elevation matches pressed state, set pressed interaction
        currentElevation == elevation.pressedElevation ->
            PressInteraction.Press(Offset.Zero)
        // If current elevation matches hovered state, set hover interaction
        currentElevation == elevation.hoveredElevation ->
            HoverInteraction.Enter()
        // If current elevation matches focused state, set focus interaction
        currentElevation == elevation.focusedElevation ->
            FocusInteraction.Focus()
        // Otherwise return null
        else -> null
    }

    // Select appropriate animation specification based on interaction states
    val spec = when {
        // Use incoming spec for pressed, dragged, hover or focus states
        interaction != null ->
            if (interaction is PressInteraction.Press ||
                    interaction is DragInteraction.Start ||
                    interaction is HoverInteraction.Enter ||
                    interaction is FocusInteraction.Focus
            ) ElevationSpecs.linearSpec else null
        // Use pressed spec when transitioning from pressed or dragged state
        newInteraction is PressInteraction.Press ||
                newInteraction is DragInteraction.Start -> ElevationSpecs.pressedSpec
        // Use hover spec when transitioning from hover state
        newInteraction is HoverInteraction.Enter -> ElevationSpecs.hoverSpec
        // Use pressed spec when transitioning from focus state
        newInteraction is FocusInteraction.Focus -> ElevationSpecs.pressedSpec
        else -> null
    }

    // Perform the animation with the selected spec or jump to the target
    if (spec != null) {
        // Animate with custom spec
        animatable.animateTo(targetElevation, spec)
    } else {
        // Jump to the target without animation
        animatable.snapTo(targetElevation)
    }
}
