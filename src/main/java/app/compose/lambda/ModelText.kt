/*
 * Shows a picture that Coil's AsyncImage loads from a string model, with no content description,
 * so it is left unlabelled for accessibility.
 */
package app.compose.lambda

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/**
 * The model string goes straight to Coil. Scaling defaults to Fit and no colour filter is applied
 * unless one is given.
 */
@Composable
fun ModelText(
    model: String,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    colorFilter: ColorFilter? = null
) {
    AsyncImage(
        model = model,
        contentDescription = null,
        modifier = modifier,
        contentScale = contentScale,
        colorFilter = colorFilter
    )
}

/** The thumbnails pager's call form (ui.thumbnails.PagerThumbnails): the picture at source, with its colour filter. */
@Composable
fun ModelText(source: String, modifier: Modifier = Modifier, imageFilter: ColorFilter?) = ModelText(source, modifier, colorFilter = imageFilter)
