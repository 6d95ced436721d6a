package app.ui.loader

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.LocalColors
import app.theme.LocalDimens

/** The small progress circle of a field or a button while its request runs. */
@Composable
fun Loader(modifier: Modifier = Modifier) {
    CircularProgressIndicator(
        modifier = modifier.size(LocalDimens.current.sizeDp24),
        color = LocalColors.current.text.accent,
        strokeWidth = LocalDimens.current.sizeDp2,
    )
}
