/*
 * Draws a full-width clickable row for a catalog title, with the text and a chevron icon centred
 * vertically. Test tags on the row and on the text let UI tests find both.
 */
package app.product2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import catalog.item.CatalogItem
import modifiers.appClickable
import app.theme.LocalColors as LocalAppColors
import app.theme.LocalDimensions as LocalAppDimensions
import app.theme.LocalTypography as LocalAppTypography
import ru.midabex.app.R

/**
 * Компонент Row (строка) заголовка.
 * В начале строки заголовок, в конце иконка.
 * Вся строка кликабельная.
 */
@Composable
internal fun showTitleRow(
    title: CatalogItem.Title,
    onClick: () -> Unit
) {
    // Padding comes after the click modifier in the chain, so the vertical space it adds lies
    // inside the area that the click modifier wraps.
    Row(
        Modifier
            .fillMaxWidth()
            .appClickable(
                true,
                onClick
            )
            .padding(
                vertical = LocalAppDimensions.current.sizeDp15
            )
            .semantics { testTag = "title_item" },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) makes the text fill the width the fixed-size icon leaves, so a long title
        // does not push the icon out of the row.
        Text(
            title.titleName,
            Modifier
                .weight(1f)
                .semantics { testTag = "title_item_text" },
            style = LocalAppTypography.current.title
        )

        // A null content description gives the icon no spoken label, so accessibility services
        // describe the row by its text only.
        Icon(
            painterResource(R.drawable.ic_chevron_right_32px),
            null,
            Modifier.size(
                LocalAppDimensions.current.sizeDp8,
                LocalAppDimensions.current.sizeDp14
            ),
            tint = LocalAppColors.current.text.primary
        )
    }
}
