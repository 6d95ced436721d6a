/*
 * Draws a two-state toggle: a rounded track that reacts to clicks, holding a padded inner box that
 * slides a circular thumb from one end to the other. The checked flag drives an animated
 * horizontal bias, which feeds a derived BiasAlignment so the thumb moves smoothly, while the
 * track and thumb colors switch at once. The caller owns the state: the switch only reports the
 * inverted value through onCheckedChange and then shows whatever checked value it is given next.
 */
package app.compose.lambda

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import app.theme.LocalColorScheme
import app.theme.LocalDimensions
import app.theme.LocalShapes

@Composable
fun Switch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    checkedThumbColor: Color = LocalColorScheme.current.switch.color1,
    checkedTrackColor: Color = LocalColorScheme.current.switch.color2,
    uncheckedThumbColor: Color = LocalColorScheme.current.switch.color1,
    uncheckedTrackColor: Color = LocalColorScheme.current.switch.color3
) {
    // Remembered so the same source survives recomposition; it is passed to clickable together
    // with indication null, so no ripple is drawn.
    val interactionSource = remember { MutableInteractionSource() }

    // Horizontal bias of the thumb: -1 at the start of the track, 1 at the end
    val thumbBias = animateFloatAsState(if (checked) 1f else -1f)
    // derivedStateOf turns the animated value into an alignment. For example, a bias of 0 halfway
    // through the animation centers the thumb. The vertical bias of 0 keeps the thumb centered
    // vertically.
    val thumbAlignment = remember { derivedStateOf { BiasAlignment(thumbBias.value, 0f) } }

    val trackColor = if (checked) {
        checkedTrackColor
    } else {
        uncheckedTrackColor
    }

    val thumbColor = if (checked) {
        checkedThumbColor
    } else {
        uncheckedThumbColor
    }

    // The track is sized from theme dimensions, and the Switch semantics role lets accessibility
    // services announce it as a switch.
    Box(
        modifier = modifier
            .size(LocalDimensions.current.sizeDp52, LocalDimensions.current.sizeDp40)
            .background(trackColor, shape = LocalShapes.current.roundedCorner13dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) {
                // Reports the inverted value without changing anything itself, so if the caller
                // does not pass the new value back as checked, the thumb stays where it is.
                onCheckedChange(!checked)
            }
            .semantics { role = Role.Switch },
        contentAlignment = Alignment.Center
    ) {
        // The start and end padding keep the thumb inset from the track edges at bias -1 and 1.
        Box(
            modifier = Modifier
                .padding(start = LocalDimensions.current.sizeDp4, end = LocalDimensions.current.sizeDp4)
                .fillMaxSize(),
            contentAlignment = thumbAlignment.value
        ) {
            Box(
                modifier = Modifier
                    .size(LocalDimensions.current.sizeDp20)
                    .background(
                        thumbColor,
                        shape = CircleShape
                    )
            )
        }
    }
}
