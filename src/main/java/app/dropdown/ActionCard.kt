/*
 * Shows a ClickableCaption wrapped in two nested Boxes and an o_2.b call whose colors, border and
 * shape come from the theme's CompositionLocals. The description, caption and onClick parameters
 * go straight to the caption, and the caller's modifier is applied only to the outer Box.
 */
package app.dropdown

import B.D_2
import E.T_2
import V.k_2
import V.o_2
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.layout.i_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.theme.CompositionLocals
import app.ui.textfield.ClickableCaption
import k0.b_2

/**
 * The default modifier is built by D_2.e from the current composer, so a caller passing its own
 * modifier replaces that default completely.
 */
@Composable
fun ActionCard(
    description: String,
    caption: String,
    onClick: () -> Unit,
    modifier: Modifier = D_2.e(currentComposer, Modifier),
) {
    // The caller's modifier comes first and i_2.a is appended after it, so the caller's settings
    // are kept rather than overwritten.
    Box(
        modifier = modifier.then(i_2.a),
        contentAlignment = b_2.a_2.a,
        propagateMinConstraints = false,
    ) {
        // The border takes the outline color with the sizeDp1 dimension, and all values are read
        // during composition from the nearest provided locals.
        o_2.b(
            colors = k_2.a(
                CompositionLocals.LocalColorScheme.current.background
            ),
            border = T_2.a(
                CompositionLocals.LocalColorScheme.current.text.outline,
                CompositionLocals.LocalDimensions.current.sizeDp1
            ),
            shape = CompositionLocals.LocalTextStyle.current.roundedCorner8dp
        ) {
            Box(
                modifier = g_2
                    .f(Modifier, CompositionLocals.LocalDimensions.current.sizeDp12)
                    .then(i_2.a),
                contentAlignment = b_2.a_2.a,
                propagateMinConstraints = false
            ) {
                // The align call overrides the inner Box's contentAlignment for this child only.
                ClickableCaption(
                    description = description,
                    caption = caption,
                    onClick = onClick,
                    modifier = Modifier.align(b_2.a_2.d)
                )
            }
        }
    }
}
