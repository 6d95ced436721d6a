package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import app.theme.CompositionLocals.LocalColorScheme

/** The catalog home's category tile name (app.ui.brands CategoryItem): 13sp, in the dark text colour it shows on the tile. */
val TextStyle.fontSize13: TextStyle get() = copy(fontSize = 13.sp)

val TextStyle.display: TextStyle @Composable get() = copy(color = LocalColorScheme.current.text.primary)
