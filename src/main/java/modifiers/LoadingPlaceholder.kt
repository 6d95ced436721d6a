package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import app.theme.LocalColors

/** While [isLoading], the content is covered by the theme's shimmer colour (its figures are not current yet). */
fun Modifier.loadingPlaceholder(isLoading: Boolean): Modifier = composed {
    val shimmer = LocalColors.current.shimmer.main
    if (isLoading) drawWithContent { drawRect(shimmer) } else this
}
