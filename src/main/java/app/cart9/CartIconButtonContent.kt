/*
 * Draws a 16dp like/dislike icon inside a box, switched by the hasFavorites flag of the current
 * product; reading cartTypeState.value here recomposes the icon whenever that state changes.
 */
package app.cart9

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.petshop.bonuses.ReactionIcons
import app.product5.ProductBase
import app.theme.CompositionLocals.LocalDimensions

@Composable
fun BoxScope.CartIconButtonContent(
    cartTypeState: State<ProductBase>
) {
    ReactionIcons.LikeDislikeIcon(
        hasFavorites = cartTypeState.value.hasFavorites,
        modifier = Modifier
            .size(LocalDimensions.current.sizeDp16),
    )
}
