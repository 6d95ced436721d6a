/*
 * Handles a tap at a character offset in annotated text and sends OnNothingFoundAnnotationClick
 * only when the first annotation covering that offset has the "nothing found" tag.
 */
package app.search.screen

import androidx.compose.ui.text.AnnotatedString
import app.search.CatalogIntent

internal class EmptyResultHandler(
    private val text: AnnotatedString,
    private val onEmpty: (CatalogIntent) -> Unit,
) : (Int) -> Unit {

    override fun invoke(offset: Int) {
        val annotation = text.getStringAnnotations(offset, offset).firstOrNull()
        // A tap outside any annotation gives null here, so nothing is sent.
        if (annotation?.tag == "nothing found") {
            onEmpty(CatalogIntent.OnNothingFoundAnnotationClick)
        }
    }
}
