/*
 * Renders one full-width clickable row: a bold title that fills the free width, optional trailing
 * content followed by a spacer, then an arrow icon. The row is clipped to the item shape, filled
 * with the surface colour, made clickable, padded and tagged for tests, in that order. Placing
 * clip before background and the click modifier keeps the fill and the click feedback inside the
 * shape. Placing padding after appClickable makes the padded margin part of the touch area.
 */
package app.orders.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import app.R
import app.common.semantics.RowSemanticsTagLambda
import app.common.text.TitleSemanticsTagLambda
import app.theme.LocalColorScheme
import app.theme.LocalDimensions
import app.theme.LocalShapes
import app.theme.LocalTypography
import app.theme.withBoldWeight
import app.theme.withTitleSize
import app.ui.modifier.appClickable

/**
 * content defaults to null, which leaves only the title and the arrow.
 */
@Composable
fun TitledActionBar(
    title: String,
    onClick: () -> Unit,
    content: (@Composable RowScope.() -> Unit)? = null
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(LocalShapes.current.item)
            .background(LocalColorScheme.current.surface, RectangleShape)
            .appClickable(onClick)
            .padding(LocalDimensions.current.itemPadding)
            .semantics(false, remember { RowSemanticsTagLambda(2) }),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title all width left over by the trailing items, which pushes the
        // content and arrow to the end of the row.
        Text(
            text = title,
            modifier = Modifier.weight(1f).semantics(false, remember { TitleSemanticsTagLambda(1) }),
            style = LocalTypography.current.body.withBoldWeight().withTitleSize()
        )
        // The spacer is added only when content exists, so a row without content has no gap before
        // the arrow.
        content?.let {
            content()
            Spacer(modifier = Modifier.width(LocalDimensions.current.itemSpacing))
        }
        // With a null contentDescription, accessibility services treat the arrow as decorative,
        // and its tint comes from the order-status primary colour.
        Icon(
            painter = painterResource(R.drawable.choice_arrow_icon),
            contentDescription = null,
            modifier = Modifier.size(LocalDimensions.current.iconWidth, LocalDimensions.current.iconHeight),
            tint = LocalColorScheme.current.orderStatus.primary
        )
    }
}
