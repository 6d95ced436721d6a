package app.typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** The style in bold (declared nowhere; the address form's title). */
val TextStyle.bold: TextStyle get() = copy(fontWeight = FontWeight.Bold)
