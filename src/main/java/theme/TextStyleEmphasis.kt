package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.theme.LocalColorScheme

/** The style in the theme's main text colour. */
@Composable
fun TextStyle.withThemeColor(): TextStyle = this.copy(color = LocalColorScheme.current.text.primary)

/** The style in a heavier weight, for the text a row stresses. */
fun TextStyle.emphasized(): TextStyle = this.copy(fontWeight = FontWeight.Medium)
