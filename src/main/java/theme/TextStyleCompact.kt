package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.theme.LocalColorScheme

/** The style with its line height held to its font size, for short stacked lines (declared nowhere; written from ShopDetails). */
fun TextStyle.compact(): TextStyle = this.copy(lineHeight = fontSize)

/** The style in the third text colour after primary and secondary: the hint grey (declared nowhere; written from ShopDetails). */
@Composable
fun TextStyle.withTertiaryColor(): TextStyle = this.copy(color = LocalColorScheme.current.text.hint)
