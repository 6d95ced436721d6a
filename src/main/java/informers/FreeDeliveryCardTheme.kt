package informers

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.theme.Colors
import app.theme.Dimensions
import app.theme.LocalColors

/** The theme's members as the free-delivery card names them: the shop's green for reached, its orange for the rest. */
internal val Colors.Text.success: Color get() = highlight
internal val Colors.Indicator.success: Color @Composable get() = LocalColors.current.text.highlight
internal val Colors.Indicator.accent: Color @Composable get() = LocalColors.current.text.accent
internal val Dimensions.small: Dp get() = sizeDp4
internal val Dimensions.medium: Dp get() = sizeDp12
