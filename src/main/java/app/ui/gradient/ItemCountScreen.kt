/*
 * Shows a full-width, padded column with an image, a bold title, a pluralized count line and a
 * gradient button, each spaced and sized from the theme's dimension values. Data flows one way:
 * the count is read from ItemCountState, and the only user input, the button tap, goes back
 * through the action callback. The button's label comes from the shared GradientStyles lambda, so
 * it is defined once rather than inline here.
 */
package app.ui.gradient

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.cart.ui2.PetshopGradientButton
import app.theme.LocalDimensions
import app.theme.LocalIndication
import app.theme.withBoldWeight
import app.theme.withTitleMediumStyle
import itemcount.ItemCountAction
import itemcount.ItemCountState

private val previewState = ItemCountState(3)

@Composable
fun ItemCountScreen(
    state: ItemCountState,
    action: (ItemCountAction) -> Unit,
) {
    val sizes = LocalDimensions.current
    // Text styles are read from LocalIndication and used below as title and body styles.
    val typography = LocalIndication.current
    val count = state.count

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(sizes.sizeDp16)
    ) {
        Spacer(Modifier.height(sizes.screenTopSpacing))

        Image(
            painter = painterResource(R.drawable.ic_product_huger),
            contentDescription = null,
            modifier = Modifier.size(sizes.sizeRoundedLarge)
        )

        Spacer(Modifier.height(sizes.sizeDp14))

        Text(
            text = stringResource(R.string.gradient_title),
            style = typography.title.withBoldWeight
        )

        Spacer(Modifier.height(sizes.sizeDp8))

        // The count is passed twice: first to pick the plural form, then as the format argument,
        // so a count of 3 gives the form for 3 with "3" inserted.
        Text(
            text = LocalContext.current.resources.getQuantityString(
                R.plurals.gradient_text,
                count,
                count,
            ),
            style = typography.body.withTitleMediumStyle.withBoldWeight,
        )

        Spacer(Modifier.height(sizes.sizeDp24))

        // Taps only send GradientSelected; any response to them is up to whoever handles the
        // action.
        PetshopGradientButton(
            onClick = { action(ItemCountAction.GradientSelected) },
            content = GradientStyles.gradientButtonStyle,
        )
    }
}
