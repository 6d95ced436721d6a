package app.order.mapping

import common.CartItemList
import theme.LocalColorScheme
import text.TextBuilder
import app.productdetail.state.availableSections
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import product.variant.ProductVariantItem
import app.product5.ProductDetails
import app.product5.ProductVariants

@Composable
internal fun ProductVariants.rememberCurrentVariant(): State<ProductDetails> {
    // first throws NoSuchElementException if no variant has currentVariantId, so the current id
    // must always be in the list.
    val variant = variants.first { it.id == currentVariantId }

    // Keyed on both the id and the found variant, so a changed variant object with the same id
    // still refreshes the state.
    return remember(currentVariantId, variant) {
        derivedStateOf { variant }
    }
}

@Composable
internal fun ProductDetails.rememberBonusesState(): State<Bonuses> = remember(bonuses) {
    derivedStateOf {
        bonuses.orEmpty()
    }
}

@Composable
internal fun ProductDetails.rememberPriceState(): State<Price> = remember(autoOrderPrice, oldAutoOrderPrice) {
    derivedStateOf {
        Price.from(
            current = autoOrderPrice,
            old = oldAutoOrderPrice
        )
    }
}

@Composable
internal fun ProductVariants.rememberVariantItems(): State<CartItemList<ProductVariantItem>> = remember(variants, currentVariantId) {
    derivedStateOf {
        val items = ItemsMapper(this)

        items()
    }
}

@Composable
internal fun ProductDetails.rememberSections() = remember(feedingRates, ingredients, video) {
    CartItemList(availableSections())
}

@Composable
internal fun ProductVariants.rememberArtistState(): State<TextBuilder> {
    val currentVariant = rememberCurrentVariant()
    // The colour is read outside the remember block and is one of its keys, so a theme change
    // alone rebuilds the text.
    val textColor = LocalColorScheme.current.text.primary
    val variantsCount = variants.size

    // Keyed on the current variant's titles, the variant count and the text colour; changes to
    // other fields keep the old text.
    return remember(currentVariant.value.title, currentVariant.value.variantTitle, variantsCount, textColor) {
        derivedStateOf {
            val builder = ArtistListTextBuilder(
                this,
                textColor,
                currentVariant
            )

            builder()
        }
    }
}
