package app.theme

import androidx.compose.ui.text.TextStyle

/**
 * Four base text styles that the TextStyle extension helpers below adjust.
 */
data class Typography(
    val title: TextStyle,
    val subtitle: TextStyle,
    val body: TextStyle,
    val button: TextStyle
) {
    /** A screen's headline (the code-confirmation title): the title style. */
    val headline: TextStyle get() = title

    /** The address form's title: the title style. */
    val headline3: TextStyle get() = title

    /** A tappable label (change the address, ask for the code again): the button style. */
    val label: TextStyle get() = button

    /** Small print (the terms under the sign-in screens): the body style, which the callers make smaller. */
    val caption: TextStyle get() = body

    /** The catalog category screen's subcategory tiles (app.product2 SubcategoryItem): the body style at 12sp. */
    val body12Regular: TextStyle get() = body.small().regular()

    /** The upcoming order block's date and price (app.checkout.ui OrderDeliveryInfo): the subtitle style. */
    val h11: TextStyle get() = subtitle
}
