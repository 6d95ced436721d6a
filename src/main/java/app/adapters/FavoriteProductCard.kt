/*
 * Draws one favorite product as a card: caller-supplied decoration at the top, an optional title
 * row, then the product row. The title row appears only when the product's current variant is
 * unavailable while some variant is available. That flag is computed from the variant list and
 * held in remembered derived state. Product callbacks pass unchanged to productItem.
 */
package app.adapters

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import app.base.viewmodel.StringResources.Companion.stringResource
import app.cart.handlers.productItem
import app.compose.lambda.TitleRow
import app.theme.CompositionLocals
import favorites2.FavoriteProductItem
import productstate.ProductCallbacks
import productstate.ProductItemState

/**
 * A fixed sample item built from ProductItemState.DEFAULT.
 */
val previewFavoriteProductItem = FavoriteProductItem(ProductItemState.DEFAULT, true)

@Composable
fun renderFavoriteProductItem(
    favoriteProductItem: FavoriteProductItem,
    actions: ProductCallbacks,
    decoration: @Composable ColumnScope.() -> Unit
) {
    // Keeps only available variants, and a null variant list counts as empty.
    val requiredVariants = favoriteProductItem.productItemState.product.variants.orEmpty().filter { it.isAvailable }
    // Keys compare with equals, so a freshly filtered list with the same contents keeps the cached
    // state. Example: current variant unavailable and two available variants gives true, so the
    // title shows. If the current variant is available, or none are available, the flag is false.
    val oneRequiredFlagState = remember(favoriteProductItem.productItemState.product.getCurrentVariant().isAvailable, requiredVariants) {
        derivedStateOf { !favoriteProductItem.productItemState.product.getCurrentVariant().isAvailable && requiredVariants.isNotEmpty() }
    }
    val colorScheme = CompositionLocals.LocalColors.current
    Card(
        modifier = Modifier
            .semantics {

            },
        shape = CompositionLocals.LocalShapes.current.roundedCorner0dp,
        colors = CardDefaults.cardColors(containerColor = colorScheme.background)
    ) {
        // Decoration runs inside the card's ColumnScope, so it stacks above the title row and
        // product row.
        decoration.invoke(this)
        if (oneRequiredFlagState.value) {
            TitleRow(
                title = stringResource(R.string.ui_favorite_enable_default_variant),
                modifier = Modifier
                    .padding(horizontal = CompositionLocals.LocalDimensions.current.sizeDp16)
                    .padding(top = CompositionLocals.LocalDimensions.current.sizeDp16)
                    .fillMaxWidth()
                    .semantics {

                    }
            )
        }
        // The product row is always drawn, whatever the flag.
        productItem(
            productItemState = favoriteProductItem.productItemState,
            actions = actions,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
