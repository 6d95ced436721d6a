/*
 * Ready-made content lambdas for button slots: two icons drawn inside a Box slot and three text
 * labels drawn inside a Row slot. Each lambda reads theme values from composition locals
 * (LocalColorScheme, LocalIndication) only when the button invokes it. Colors and text styles
 * therefore follow whatever theme is current at that point in the composition. The object itself
 * holds no state, so the same lambdas can be passed to any number of buttons.
 */
package app.cart9

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.LocalColorScheme
import app.theme.LocalIndication
import app.theme.withFontSize12
import app.theme.withGrayColor
import app.theme.withTitleLargeStyle
import app.theme.withTitleSmallStyle
import semantics.semanticsModifier

object PetshopButtons {

    /**
     * Like icon tinted with the primary icon color. A null contentDescription gives it no spoken
     * label. The click handler is a no-op kept in remember, so recompositions reuse the same
     * lambda instance.
     */
    val iconButtonPrimary:
        @Composable BoxScope.() -> Unit = {
        val ic = LocalColorScheme.current
        Icon(
            painter = painterResource(R.drawable.ic_like),
            tint = ic.icons.primary,
            contentDescription = null,
            modifier = semanticsModifier(false, onClick = remember { {} })
        )
    }
    /**
     * Same setup as iconButtonPrimary, but with the phone drawable; it also uses the primary icon
     * tint.
     */
    val iconButtonSecondary:
        @Composable BoxScope.() -> Unit = {
        val ic = LocalColorScheme.current
        Icon(
            painter = painterResource(R.drawable.ic_phone),
            tint = ic.icons.primary,
            contentDescription = null,
            modifier = semanticsModifier(false, onClick = remember { {} })
        )
    }

    /**
     * Shows the map label with no explicit style, so it inherits the enclosing text style.
     */
    val outlinedButtonPlain:
        @Composable RowScope.() -> Unit = {
        val strings = stringResource(R.string.btn_map)
        Text(text = strings)
    }
    val outlinedButtonText:
        @Composable RowScope.() -> Unit = {
        val strings = stringResource(R.string.favorites_self_delivery_banner)
        Text(
            text = strings,
            style = withTitleLargeStyle(LocalIndication.current.button)
        )
    }
    val outlinedButtonLabel:
        @Composable RowScope.() -> Unit = {
        val strings = stringResource(R.string.cashback_nearest_product_title)

        val  styles = withGrayColor(withTitleSmallStyle(withFontSize12(LocalIndication.current.body)))

        Text(
            text = strings,
            style = styles
        )
    }
}
