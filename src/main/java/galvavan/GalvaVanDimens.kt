package galvavan

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.Colors
import app.theme.Dimensions

/** Height of the viewer's thumbnail strip: a 72dp thumbnail (WebLink) with its 8dp padding above and below. */
val Dimensions.indicatorHeight: Dp get() = 88.dp

/** Border of the selected thumbnail (WebLink): the theme's dark line colour. */
val Colors.LinesAndBackground.selectedBorder: Color get() = dark
