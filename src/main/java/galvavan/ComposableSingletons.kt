/*
 * Keeps composable lambdas as object-level vals, so each lambda instance is created once and then
 * shared. The list and toolbar lambdas are empty. The icon-button lambda draws a circular box,
 * sized by sizeDp32 and filled with the theme background, with a centred "more" icon.
 */
package galvavan

import E.j_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import app.ui.card.SemanticsTagSetter
import app.theme.LocalColorScheme
import app.theme.LocalDimensions

internal object ComposableSingletons {
    val `listLambda`: @Composable (List<@androidx.compose.runtime.Composable () -> Unit>) -> Unit =
            { }

    val `toolbarLambda`: @Composable () -> Unit = { }

    val `iconButtonLambda`: @Composable j_2.() -> Unit = {
        Box(
            modifier = Modifier
                .size(LocalDimensions.current.sizeDp32)
                .clip(CircleShape)
                .background(LocalColorScheme.current.background)
        ) {
            // The icon has no content description. Its semantics come from a SemanticsTagSetter
            // held in remember, so the same instance survives recompositions.
            Icon(
                painter = painterResource(R.drawable.ic_more_24),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .semantics(properties = remember { SemanticsTagSetter(2) })
            )
        }
    }
}
