package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

/** The style in medium weight (the cart row's notes). Written from its caller (app.cart9 CartProduct). */
fun TextStyle.medium(): TextStyle = this.copy(fontWeight = FontWeight.Medium)

/** The style centred. */
fun TextStyle.center(): TextStyle = this.copy(textAlign = TextAlign.Center)
