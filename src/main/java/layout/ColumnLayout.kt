package layout

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.LocalColors
import app.theme.LocalDimens

/**
 * The progress circle that a button shows in place of its content while its request runs (the
 * buttons' primaryContent / icon slot), in [color] (by default the theme's accent text colour).
 */
@Composable
fun ColumnLayout(
    modifier: Modifier = Modifier,
    color: Color = LocalColors.current.text.accent,
) {
    CircularProgressIndicator(
        modifier = modifier.size(LocalDimens.current.sizeDp24),
        color = color,
        strokeWidth = LocalDimens.current.sizeDp2,
    )
}
