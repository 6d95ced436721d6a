package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The receipt's text style helpers (app.receipt ReceiptContent): sizes, weight and colours over a base style. */
object TypographyKt {
    fun smallSize(style: TextStyle): TextStyle = style.copy(fontSize = 13.sp)

    fun normalSize(style: TextStyle): TextStyle = style.copy(fontSize = 15.sp)

    fun largeSize(style: TextStyle): TextStyle = style.copy(fontSize = 17.sp)

    fun mediumWeight(style: TextStyle): TextStyle = style.copy(fontWeight = FontWeight.Medium)

    @Composable
    fun withSecondaryColor(style: TextStyle): TextStyle = style.withSecondaryColor()

    @Composable
    fun withAccentColor(style: TextStyle): TextStyle = style.withAccentColor()

    // The shop's green, as the accent (free delivery).
    @Composable
    fun withPositiveColor(style: TextStyle): TextStyle = style.withAccentColor()
}
