/*
 * Shows a single empty-state row: a 16 dp search icon tinted with the theme's wrong-icon color, a
 * theme gap, and gray 13-size body text from the string resources, all marked as a heading.
 */
package app.petshop.bonuses

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import app.R
import app.base.viewmodel.StringResources
import app.theme.CompositionLocals
import app.theme.withBodyStyle
import app.theme.withFontSize13
import app.theme.withGrayColor

@Composable
fun EmptyState(
    modifier: Modifier = Modifier
) {
    // Heading semantics are added onto the caller's modifier, so screen readers can reach this row
    // as a heading.
    Row(
        modifier.semantics { heading() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        val painter = painterResource(R.drawable.ic_search)
        val tint = CompositionLocals.colorScheme.current.icons.wrong
        val dimensions = CompositionLocals.dimensions.current
        // A null content description leaves the icon undescribed, so only the text carries meaning
        // for accessibility.
        Icon(painter, null, Modifier.size(dimensions.sizeDp16), tint)
        Spacer(Modifier.width(dimensions.elementSpacing))
        Text(
            StringResources.string(R.string.mp),
            style = CompositionLocals.indication.current.body.withFontSize13().withGrayColor().withBodyStyle()
        )
    }
}
