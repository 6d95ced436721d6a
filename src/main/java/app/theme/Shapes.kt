package app.theme

import androidx.compose.ui.graphics.Shape

/**
 * Fixed set of corner shapes for the theme; fields named by dp give the radius on all four
 * corners.
 */
data class Shapes(
    val roundedCorner0dp: Shape,
    val roundedCorner1dp: Shape,
    val roundedCorner4dp: Shape,
    val roundedCorner6dp: Shape,
    val roundedCorner8dp: Shape,
    val roundedCorner10dp: Shape,
    val roundedCorner12dp: Shape,
    val roundedCorner13dp: Shape,
    val roundedCorner16dp: Shape,
    val mediumDiscount: Shape,
    val bottomSheet: Shape,
    val decorationTop: Shape,
    val decorationBottom: Shape
) {
    /** The cart's bonuses cards (app.bonuses.ui): the card's corners and its value chip's. */
    val large: Shape get() = roundedCorner12dp
    val small: Shape get() = roundedCorner4dp
    /** The auto-order's date cards (app.ui.dates DateOptions). */
    val medium: Shape get() = roundedCorner8dp
    val container: Shape get() = roundedCorner12dp
    val chip: Shape get() = roundedCorner4dp
    /** The cart's auto-order card (app.address.compose AutoOrderStatusRow). */
    val card: Shape get() = roundedCorner12dp
    /** The product images' count label (app.petshop.bonuses ProductImageRow). */
    val smallRoundedCorner: Shape get() = roundedCorner4dp
    /** The catalog home's category tiles (app.ui.brands CategoryItem). */
    val cardShape: Shape get() = roundedCorner12dp
}
