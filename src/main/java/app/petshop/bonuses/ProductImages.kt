/*
 * Lays out a horizontal row of fixed-width product image slots, plus a final "+N" slot when more
 * products exist than fit. ProductImageRow first works out the overflow label, then a padded list
 * of visible products, then a slot size from the ImageConfiguration. It then draws each slot,
 * marking products by their numeric quantity. Each derived value is remembered against its inputs,
 * so it is recomputed only when those inputs change.
 */
package app.petshop.bonuses

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.label.ElevatedLabel
import app.compose.lambda.ModelText
import app.theme.LocalColorScheme
import app.theme.LocalDimensions
import app.theme.LocalShapes
import app.theme.LocalTypography
import app.theme.withFontSize13
import app.theme.withLabelStyle
import app.theme.withTitleMediumStyle
import checkout.model.Product

/**
 * Seven products whose third constructor argument is their index as a string, "0" through "6".
 */
val placeholderProducts = List(7) {
    Product("", "", it.toString())
}

@Composable
fun ProductImageRow(
    products: List<Product>,
    imageConfiguration: ImageConfiguration,
    modifier: Modifier = Modifier,
) {
    // Total slot budget, shared between the product slots and the optional overflow slot.
    val imagesMax = imageConfiguration.maxImages
    // The last slot shows how many products are hidden, counting the one it replaces
    val overflow: String? = remember(products.size, imagesMax) {
        (products.size - imagesMax)
            .takeIf { it > 0 }
            ?.let {
                "+${it + 1}"
            }
    }
    // Keyed on the same inputs as overflow, so the two values always agree on whether the last
    // slot is reserved.
    val visibleProducts: List<Product?> = remember(products, imagesMax) {
        mutableListOf<Product?>().apply {
            // Example: 9 products with a maxImages of 6 gives overflow "+4" and a quantity of 5,
            // so 5 images plus "+4" account for all 9. If maxImages is 0 while products exist, the
            // -1 is clamped to 0 slots.
            val quantity = when (overflow) {
                null -> imagesMax
                else -> imagesMax - 1
            }.coerceAtLeast(0)
            // Despite the name, this takes quantity items, not necessarily six.
            val firstSix = products.take(quantity)
            addAll(firstSix)
            // Pads with nulls so the row always has quantity slots. Example: 2 products with a
            // maxImages of 6 gives 2 products and 4 nulls, which become empty spacers.
            if (firstSix.size < quantity) {
                repeat(quantity - firstSix.size) {
                    add(null)
                }
            }
        }

    }
    val configuration = LocalConfiguration.current
    // For FixedSize, the configured size is used as is. For Adaptive, the width is screenWidthDp
    // times widthFraction and the height is that width times aspectRatio; for example, 400 dp ×
    // 0.5 gives 200 dp wide and, at an aspect ratio of 1.5, 300 dp tall. Keying on configuration
    // recomputes the size when the screen width changes.
    val itemSize = remember(imageConfiguration, configuration) {
        when (imageConfiguration) {
            is ImageConfiguration.FixedSize -> imageConfiguration.size
            is ImageConfiguration.Adaptive -> ((configuration.screenWidthDp * imageConfiguration.widthFraction).dp).let {
                DpSize(
                    width = it,
                    height = it * imageConfiguration.aspectRatio
                )
            }
        }
    }
    // SpaceBetween spreads the slots across the full width, which is why empty slots still take up
    // space.
    Row(
        modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        visibleProducts.forEach { product ->
            if (product != null) {
                // Null when quantity is not an integer; such products get no badge and no filter.
                val soldOut = remember(product.quantity) { product.quantity.toIntOrNull() }
                Box(
                    modifier = Modifier
                        .size(itemSize)
                        .semantics { role = Role.Image },
                ) {
                    // A quantity of exactly 0 renders the image fully desaturated (grayscale).
                    val colorFilter = remember(soldOut) {
                        when (soldOut) {
                            0 -> ColorFilter.colorMatrix(ColorMatrix().apply {
                                setToSaturation(0f)
                            })

                            else -> null
                        }
                    }
                    ModelText(
                        model = product.image, // value = product.image,
                        modifier = Modifier
                            .clip(LocalShapes.current.roundedCorner6dp)
                            .fillMaxSize(),
                        colorFilter = colorFilter,
                    )
                    // Quantity 0 adds an empty elevated surface in the bottom-end corner. Quantity
                    // 1, a non-numeric quantity and negative values show nothing. Values above 1
                    // show a label with the count followed by a string resource.
                    when (soldOut) {
                        0 -> Surface(
                            modifier = Modifier
                                .align(Alignment.BottomEnd),
                            shape = LocalShapes.current.smallRoundedCorner,
                            color = LocalColorScheme.current.background,
                            shadowElevation = LocalDimensions.current.elevationSmall,
                        ) {}
                        null -> {}
                        1 -> {}
                        else -> if (soldOut > 1) {
                            ElevatedLabel(
                                color = LocalColorScheme.current.background,
                                modifier = Modifier
                                    .align(Alignment.BottomEnd),
                                text = "$soldOut ${stringResource(2131821034)}",
                                style = LocalTypography.current.body.copy(fontSize = 8.sp).withLabelStyle(),
                                elevation = LocalDimensions.current.elevationSmall,
                                contentPadding = PaddingValues(LocalDimensions.current.paddingSmall),
                            )
                        }
                    }
                }
            } else {
                // Keeps the empty slot the same size, so spacing matches a full row.
                Spacer(modifier = Modifier.size(itemSize))
            }
        }
        // Rendered after all product slots, so the "+N" count always sits in the last position.
        overflow?.also {
            Box(
                modifier = Modifier
                    .size(itemSize)
                    .background(
                        color = LocalColorScheme.current.linesAndBackground.soft, // linesAndBackground.background (the theme's backgrounds are its soft)
                        shape = LocalShapes.current.roundedCorner6dp,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Text(it, style = LocalTypography.current.body.withFontSize13().withTitleMediumStyle())
            }
        }
    }
}
