/*
 * Draws a single product banner row. It shows an image loaded by ModelText from the image string,
 * then a fixed gap, then one line of text in which the brand is bold and the title uses the
 * regular weight.
 */
package app.cart.variants

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import app.compose.lambda.ModelText
import app.theme.LocalDimensions
import app.theme.LocalTypography

@Composable
fun Render(
    image: String,
    brand: String,
    title: String
) {
    val d = LocalDimensions.current
    // Children are centered vertically, so a text block shorter or taller than the image stays
    // aligned with the image's middle.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = d.sizeDp16, vertical = d.sectionSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The image takes the fixed imageSize from the theme dimensions, and the text is laid out
        // after it in the remaining width.
        ModelText(image = image, modifier = Modifier.size(d.imageSize))
        Spacer(Modifier.width(d.contentSpacing))
        Text(
            style = LocalTypography.current.body,
            text = buildAnnotatedString {
                // brand is emphasized, title follows in the regular weight
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(brand) }
                // The space keeps the two parts apart: brand "Cat" and title "Food" read as "Cat
                // Food", with only "Cat" bold.
                append(" ");append(title)
            }
        )
    }
}
