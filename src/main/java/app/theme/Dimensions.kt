package app.theme

import android.content.res.Configuration
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Typography
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/**
 * Every size here is a Dp value (lazyBorderWidth alone is a plain Float). A new
 * instance is created on each recomposition of ThemeSurface, so the lazy values are recomputed for
 * each instance.
 */
class Dimensions(
    val density: Density,
    val configuration: Configuration
) {
    val sizeDp52: Dp = 52.dp
    /**
     * With sizeDp52 at 52, this is 52 / 52 = 1. The coerce keeps the width at 1 or more if
     * sizeDp52 is ever lowered.
     */
    val lazyBorderWidth: Lazy<Float> = lazy { (sizeDp52.value / 52).coerceAtLeast(1f) }
    val sizeDp1: Dp = 1.dp
    val sizeDp2: Dp = 2.dp
    val sizeDp3: Dp = 3.dp
    val sizeDp4: Dp = 4.dp
    val sizeDp5: Dp = 5.dp
    val sizeDp6: Dp = 6.dp
    val sizeDp7: Dp = 7.dp
    val sizeDp8: Dp = 8.dp
    val sizeDp9: Dp = 9.dp
    val sizeDp10: Dp = 10.dp
    val sizeDp11: Dp = 11.dp
    val sizeDp12: Dp = 12.dp
    val sizeDp13: Dp = 13.dp
    val sizeDp14: Dp = 14.dp
    val sizeDp15: Dp = 15.dp
    val sizeDp16: Dp = 16.dp
    val sizeDp17: Dp = 17.dp
    val sizeDp18: Dp = 18.dp
    val sizeDp20: Dp = 20.dp
    val sizeDp21: Dp = 21.dp
    val sizeDp22: Dp = 22.dp
    val sizeDp24: Dp = 24.dp
    val sizeDp25: Dp = 25.dp
    val sizeDp26: Dp = 26.dp
    val sizeDp28: Dp = 28.dp
    val sizeDp30: Dp = 30.dp
    val sizeDp32: Dp = 32.dp
    val sizeDp33: Dp = 33.dp
    val sizeDp36: Dp = 36.dp
    val sizeDp37: Dp = 37.dp
    val sizeDp40: Dp = 40.dp
    val sizeDp44: Dp = 44.dp
    val sizeDp48: Dp = 48.dp
    val sizeDp53: Dp = 53.dp
    /**
     * Values declared as an Alt of another size copy it once at construction. They do not follow
     * later changes, since everything here is a val.
     */
    val sizeDp52Alt: Dp = sizeDp52
    val sizeDp46: Dp = 46.dp
    val sizeDp42: Dp = 42.dp
    val sizeDp36Alt: Dp = sizeDp36
    val sizeDp32Alt: Dp = sizeDp32
    val sizeDp52Alt2: Dp = sizeDp52
    val sizeDp35: Dp = 35.dp
    val sizeDp4Alt: Dp = sizeDp4
    val sizeDp26Alt: Dp = sizeDp26
    val sizeDp100: Dp = 100.dp
    val sizeDp59: Dp = 59.dp
    val sizeDp103: Dp = 103.dp
    /**
     * 103 * 0.9 = 92.7, so the name shows the rounded value.
     */
    val sizeDp92: Dp = sizeDp103 * 0.9f
    val sizeDp90: Dp = 90.dp
    /**
     * 90 * 0.9 = 81.
     */
    val sizeDp81: Dp = sizeDp90 * 0.9f
    val sizeDp118: Dp = 118.dp
    val sizeDp164: Dp = 164.dp
    val sizeDp64: Dp = 64.dp
    val sizeDp69: Dp = 69.dp
    val sizeDp64Alt: Dp = sizeDp64
    val sizeDp69Alt: Dp = sizeDp69
    val sizeDp11Alt: Dp = sizeDp11
    val sizeDp36Alt2: Dp = sizeDp36Alt
    val sizeDp36Alt3: Dp = sizeDp36Alt2
    val sizeDp38: Dp = 38.dp
    val sizeDp90Alt: Dp = sizeDp90
    val sizeDp187: Dp = 187.dp
    val sizeDp162: Dp = 162.dp

    val lazyCardShape: Lazy<RoundedCornerShape> = lazy { RoundedCornerShape(sizeDp24) }
    /**
     * LazyThreadSafetyMode.NONE does no locking. It must be first read from a single thread, such
     * as the composition thread.
     */
    val lazyTypography: Lazy<Typography> = lazy(LazyThreadSafetyMode.NONE) { Typography() }

    val sizeDp48Alt: Dp = sizeDp48

    /** The login screen's picture; it shrinks to two thirds when the screen is wider than high. */
    val loginImageWidth: Dp = 300.dp
    val loginImageHeight: Dp = 200.dp

    /** The code-confirmation screen's paddings and the gaps between its blocks. */
    val screenPadding: Dp = sizeDp16
    val titleTopPadding: Dp = sizeDp48
    val changeButtonPadding: Dp = sizeDp8
    val resendSpacing: Dp = sizeDp24
    val helpSpacing: Dp = sizeDp16
    val footerSpacing: Dp = sizeDp16

    /** The e-mail sign-in screen's padding, logo, and the gaps between its blocks and buttons. */
    val contentPadding: Dp = sizeDp16
    val logoSize: Dp = sizeDp100
    val sectionSpacing: Dp = sizeDp24
    val buttonSpacing: Dp = sizeDp8
    val bottomSpacing: Dp = sizeDp16

    /** The address form's gaps: between its blocks, under its map, between its small fields. */
    val contentSpacing: Dp = sizeDp16
    val mapSpacing: Dp = sizeDp16
    val fieldSpacing: Dp = sizeDp8

    val sizeDp225: Dp = 225.dp
    val sizeDp220: Dp = 220.dp
    val sizeDp160: Dp = 160.dp

    val sizeRoundedSmall = lazySize(136.dp, sizeDp100)
    val sizeRoundedLarge = lazySize(246.dp, 180.dp)
    val sizeRoundedMedium = lazySize(136.dp, sizeDp100)
    val sizeRoundedTiny = lazySize(sizeDp44, 55.dp)

    val sizeDp72: Dp = 72.dp
    val sizeDp30Alt: Dp = sizeDp30
    val sizeDp77: Dp = 77.dp
    val sizeDp28Alt: Dp = sizeDp28
    val sizeDp296: Dp = 296.dp

    /**
     * NONE mode applies here too, so read it from a single thread only.
     */
    val lazyElevationShape: Lazy<RoundedCornerShape> = lazy(LazyThreadSafetyMode.NONE) {
        RoundedCornerShape(sizeDp4Alt)
    }

    val fractionHalf: Double = 0.5

    val sizeDp129: Dp = 129.dp
    val sizeDp100Alt: Dp = sizeDp100
    val sizeDp189: Dp = 189.dp

    val sizeDp122: Dp = 122.dp

    val sizeRoundedWide = lazySize(sizeDp32Alt, sizeDp40)

    /** The receipt's side padding (app.receipt ReceiptContent): its rows and its products title line up on it. */
    val horizontalPadding: Dp = sizeDp16

    /** The debug panel's title row (app.debugpanel DebugPanelContent): at least a touch target high. */
    val itemMinHeight: Dp = sizeDp48

    /** The cart's bonuses cards (app.bonuses.ui): their padding, the gaps between their lines, the badge and the value chip. */
    val cardPadding: Dp = sizeDp16
    val spacingS: Dp = sizeDp8
    val spacingXs: Dp = sizeDp4
    val badgeIconWidth: Dp = sizeDp14
    val badgeIconHeight: Dp = sizeDp15
    val chipPadding: Dp = sizeDp6
    val containerPadding: Dp = cardPadding
    val iconWidth: Dp = badgeIconWidth
    val iconHeight: Dp = badgeIconHeight
    val spacingSmall: Dp = spacingS
    val spacingMedium: Dp = sizeDp12
    val chipPaddingHorizontal: Dp = chipPadding

    /** The pickup sheet's phone and metro rows (app.ui.compose2 PhoneLink, ShopDetails): the divider's inset, the icon and the gap after it. */
    val largeSpacing: Dp = sizeDp16
    val iconSize: Dp = sizeDp24
    val iconSpacing: Dp = sizeDp8
    /** The pickup sheet's directions button (ShopDetails): its least height. */
    val buttonMinHeight: Dp = sizeDp48
    /** The pickup sheet's take-button bar (ContactButton): its shadow (the value is not in the code: the top bars' 4dp). */
    val shadowElevation: Dp = sizeDp4
    /** The product images' row (app.petshop.bonuses ProductImageRow; the auto-order cards): a slot 44x56 (the row's own comment), its count label's shadow and padding. */
    val productImageSize: DpSize = DpSize(sizeDp44, 56.dp)
    val elevationSmall: Dp = sizeDp2
    val paddingSmall: Dp = sizeDp2
    /** The catalog home's category grid (app.ui.brands CategoryList, CategoryItem): its side padding, the gaps, a tile's height and picture. */
    val spacingM: Dp = sizeDp16
    val gridSpacing: Dp = sizeDp8
    val categoryItemHeight: Dp = sizeDp100
    val categoryImageSize: Dp = sizeDp64
    /** The upcoming order block (app.checkout.ui OrderDeliveryInfo): its paddings and its timeline's dot, line and top offset. */
    val smallPadding: Dp = sizeDp8
    val mediumPadding: Dp = sizeDp16
    val cardBottomPadding: Dp = sizeDp16
    val timelineDotRadius: Dp = sizeDp4
    val timelineLineWidth: Dp = sizeDp1
    val timelineTopPadding: Dp = sizeDp8
    /** The catalog category screen's subcategory tiles (app.product2 SubcategoryItem): height, picture, text inset, and the background luminance under which the text is light. */
    val subcategoryHeight: Dp = sizeDp100
    val subcategoryImageSize: Dp = sizeDp64
    val subcategoryTextPadding: Dp = sizeDp8
    val luminanceThreshold: Float = 0.5f
    /** The cart counter (app.cart.ui4 CartQuantityControls): its buttons' paddings and the dividers beside the count. */
    val buttonPaddingHorizontal: Dp = sizeDp12
    val buttonPaddingVertical: Dp = sizeDp6
    val dividerWidth: Dp = sizeDp1
    val dividerHeight: Dp = sizeDp24

    /** The order card (app.common.ui OrderCard; the catalog home's order slide): its height, border, chip row, gaps and pay button. */
    val cardHeight: Dp = 200.dp
    val borderWidth: Dp = sizeDp1
    val chipRowHeight: Dp = sizeDp24
    val chipSpacing: Dp = sizeDp6
    val textVerticalPadding: Dp = sizeDp2
    val imagesVerticalPadding: Dp = sizeDp6
    val payButtonHeight: Dp = sizeDp36
    val payButtonWidth: Dp = 120.dp
}
