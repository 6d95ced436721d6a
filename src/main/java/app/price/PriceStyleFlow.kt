/*
 * Pairs the text styles used for a current price and its old price.
 */
package app.price

import androidx.compose.ui.text.TextStyle

class PriceStyleFlow(val priceTextStyle: TextStyle, val oldPriceTextStyle: TextStyle)
