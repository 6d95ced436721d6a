/*
 * Draws one product card from a SuggestProductState: a clickable block with the image, an optional
 * badge over it, then price, brand, title and packaging, followed by a cart button at the bottom.
 * The state supplies every shown value, and the composable only forwards clicks to the caller's
 * lambdas. It keeps no state of its own, so it redraws from whatever state is passed in.
 */
package app.catalog.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.ui.components.Badge
import app.ui.effects.clickable
import app.theme.AppTheme
import app.theme.withFontSize16
import app.theme.withGrayColor
import app.theme.withHeadlineLargeStyle as withHeadlineStyle
import app.theme.withCaptionStyle
import app.theme.withDarkColor
import app.suggest.SuggestProductState
import androidx.compose.material.Text

@Composable
fun CatalogScreen(
    state: SuggestProductState,
    onProductClick: () -> Unit,
    onCartClick: () -> Unit,
    onAddToCartClick: () -> Unit,
    onRemoveFromCartClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The outer column stacks the product details above the cart button.
    Column(modifier = modifier) {
        // Weight 1f with fill = true lets the details take all height the button leaves free,
        // which pins the button to the bottom of the card; a tap anywhere in this block calls
        // onProductClick.
        Column(
            modifier = Modifier
                .weight(weight = 1f, fill = true)
                .clickable(enabled = true, onClick = onProductClick)
                .padding(horizontal = AppTheme.spacing.medium),
        ) {
            // Box stacks its children, so the badge is drawn on top of the image rather than below
            // it.
            Box {
                ProductImage(image = state.image)
                // The badge appears only when state.badge is not null.
                state.badge?.let { badge ->
                    Badge(
                        color = AppTheme.colors.label.primary,
                        text = badge,
                    )
                }
            }

            Spacer(modifier = Modifier.height(AppTheme.spacing.large))

            // The price is held to one line, with no ellipsis set.
            Text(
                text = state.price,
                maxLines = 1,
                style = AppTheme.typography.body.withCaptionStyle().withHeadlineStyle().withDarkColor(),
            )

            Spacer(modifier = Modifier.height(AppTheme.spacing.medium))

            // The brand is held to one line and trimmed with an ellipsis.
            Text(
                text = state.brand,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.body.withFontSize16().withDarkColor().withCaptionStyle(),
            )

            Spacer(modifier = Modifier.height(AppTheme.spacing.small))

            // The title may wrap to two lines before it is trimmed.
            Text(
                text = state.title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTheme.typography.body.withFontSize16().withDarkColor(),
            )

            Spacer(modifier = Modifier.height(AppTheme.spacing.small))

            // Packaging uses the gray color to set it apart from the dark text above.
            Text(
                text = state.packaging,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.body.withFontSize16().withGrayColor(),
            )
        }

        // The button draws from state.cartButtonState and gets the three cart callbacks unchanged.
        CartButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = AppTheme.spacing.medium,
                    top = AppTheme.spacing.large,
                    end = AppTheme.spacing.medium,
                    bottom = AppTheme.spacing.medium,
                ),
            state = state.cartButtonState,
            onCartClick = onCartClick,
            onAddToCartClick = onAddToCartClick,
            onRemoveFromCartClick = onRemoveFromCartClick,
        )
    }
}
