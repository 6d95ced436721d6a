package app.image

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import app.theme.LocalDimensions
import coil.compose.AsyncImage

/** A cart row's picture; an item out of stock is shown faded. Written from its caller (app.cart9 CartProduct). */
@Composable
fun CartProductImage(url: String, isAvailable: Boolean, modifier: Modifier = Modifier) {
    AsyncImage(
        model = url,
        contentDescription = null,
        modifier = modifier
            .size(LocalDimensions.current.sizeDp72)
            .alpha(if (isAvailable) 1f else 0.4f),
        contentScale = ContentScale.Fit,
    )
}
