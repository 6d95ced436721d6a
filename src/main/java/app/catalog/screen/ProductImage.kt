/*
 * Shows a product picture, loaded by Coil from its URL string, as a full-width square.
 */
package app.catalog.screen

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** A suggestion card's square picture (CatalogScreen). Written from its caller. */
@Composable
fun ProductImage(image: String) {
    // aspectRatio(1f) makes the height equal the width, so the card's size is fixed before
    // loading; Fit shrinks non-square pictures without cropping.
    AsyncImage(model = image, contentDescription = null, modifier = Modifier.fillMaxWidth().aspectRatio(1f), contentScale = ContentScale.Fit)
}
