/*
 * Builds a function object whose behaviour is fixed by kind. Kind 0 treats its argument as a lazy
 * list scope and emits one image item for each element of items. Any other kind treats the
 * argument as a placement scope and places each element as a Placeable. Because items is untyped,
 * each element is cast to Brand or Placeable only when used, and a mismatch throws during the
 * call.
 */
package app.ui.brands

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.res.painterResource
import catalog.Brand
import app.receipt.CollapsingSemanticsHandler
import common.CartItemList
import theme.LocalColors
import theme.LocalDimensions
import theme.LocalShapes

class BrandRowLambda(val kind:Int, val items:List<*>): (Any?) -> Unit {
    override fun invoke(p1: Any?): Unit = when (kind) {
        0 ->{
            val bananas = p1 as LazyListScope
            // The items are given to the list as a CartItemList built from items, and each item's
            // key comes from CollapsingSemanticsHandler(1), so keys, not positions, decide item
            // identity across recompositions.
            bananas.items(CartItemList(items), key = CollapsingSemanticsHandler(1)) { brand ->
                val dimens = LocalDimensions.current
                val shape = LocalShapes.current.roundedCorner6dp
                // Brand logo framed with the theme border on the brand's own background
                Image(
                    painter = painterResource((brand as Brand).image),
                    contentDescription = null,
                    modifier = Modifier
                        .width(dimens.sizeDp100)
                        .height(dimens.sizeDp59)
                        .clip(shape)
                        .border(dimens.borderWidth, LocalColors.current.stroke.primary, shape)
                        .background(brand.background, shape),
                )
            }
            Unit
        }
        else -> {
            val bananas = p1 as Placeable.PlacementScope
            // Every child is placed at the layout origin
            for (item in items) {
                // placeRelative mirrors x in right-to-left layouts, so with x 0 each child sits at
                // the start edge, which is the right side there.
                with(bananas) { (item as Placeable).placeRelative(0, 0) }
            }
            Unit
        }
    }
}
