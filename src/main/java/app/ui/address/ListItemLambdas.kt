/*
 * Supplies fixed pieces of the address screen as stored lambdas: six LazyItemScope blocks for list
 * items (title, divider, subtitle, description, hint, gap) and one RowScope label for a button.
 * Each block reads sizes and text styles from the theme's composition locals at the point where it
 * is composed, so the values follow whatever theme is active there.
 */
package app.ui.address

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.lambda.DividerWithDefaults
import app.compose.lambda.TabText
import app.theme.LocalDimensions
import app.theme.LocalIndication
import app.theme.withSecondaryColor
import ru.teldevex.petshop.R

internal object ListItemLambdas {
    /**
     * Uses the title text style with only horizontal sizeDp16 padding, so vertical spacing comes
     * from the neighbouring items.
     */
    val headerLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.address_title),
            modifier = Modifier.padding(horizontal = LocalDimensions.current.sizeDp16, vertical = 0.dp),
            style = LocalIndication.current.title
        )
    }

    /**
     * Equal sizeDp15 spacers above and below keep the divider centred in its gap; the divider
     * itself is given sizeDp16 height and the full width.
     */
    val dividerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(LocalDimensions.current.sizeDp15))
        DividerWithDefaults(
            modifier = Modifier.height(LocalDimensions.current.sizeDp16).fillMaxWidth(),
        )
        Spacer(Modifier.height(LocalDimensions.current.sizeDp15))
    }

    /**
     * Same title style as the header, recoloured through withSecondaryColor, with the same
     * horizontal padding.
     */
    val subtitleLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.address_subtitle),
            modifier = Modifier.padding(horizontal = LocalDimensions.current.sizeDp16, vertical = 0.dp),
            style = LocalIndication.current.title.withSecondaryColor()
        )
    }

    /**
     * A sizeDp9 gap separates the description from the item above; the text fills the width, so
     * long copy wraps inside the sizeDp16 side padding.
     */
    val bodyLambda: @Composable LazyItemScope.() -> Unit = {
        val smallModifier = Modifier.height(LocalDimensions.current.sizeDp9)
        Spacer(smallModifier)
        Text(
            text = stringResource(R.string.address_description),
            modifier = Modifier.padding(horizontal = LocalDimensions.current.sizeDp16, vertical = 0.dp).fillMaxWidth(),
            style = LocalIndication.current.body
        )
    }

    /**
     * Hint is drawn with TabText instead of Text, after a sizeDp12 gap.
     */
    val hintLambda: @Composable LazyItemScope.() -> Unit = {
        val s = LocalDimensions.current
        Spacer(Modifier.height(s.sizeDp12))
        TabText(
            text = stringResource(R.string.address_hint),
            modifier = Modifier.padding(horizontal = s.sizeDp16, vertical = 0.dp),
        )
    }

    /**
     * Standalone sizeDp12 gap for placing between other items.
     */
    val spacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(LocalDimensions.current.sizeDp12))
    }

    /**
     * The RowScope receiver matches a button's content slot; only the label text is supplied.
     */
    val gradientButtonLabelLambda: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.address_button))
    }
}
