/*
 * Draws a loading skeleton inside a Column. It shows two sections, each made of a short bar of
 * height sizeDp13 followed by a 200.dp block. Spacers sit above each bar and block, and a section
 * spacer closes each section.
 */
package app.product2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalDimensions
import ui.placeholder.Placeholder

@Composable
fun ColumnScope.renderPlaceholder() {
    val dimens = LocalDimensions.current
    // This padding is added after fillMaxWidth and height, so it insets each placeholder
    // horizontally within the full width. Because the padding is horizontal only, it leaves the
    // height unchanged.
    val padding = Modifier.padding(horizontal = dimens.sizeDp16)

    Spacer(modifier = Modifier.height(dimens.sizeDp8))
    Placeholder(modifier = Modifier.fillMaxWidth().height(dimens.sizeDp13).then(padding))

    Spacer(modifier = Modifier.height(dimens.sizeDp8))
    Placeholder(modifier = Modifier.fillMaxWidth().height(200.dp).then(padding))

    // The sectionSpacing gap separates the two sections, in place of the sizeDp8 gap used within a
    // section.
    Spacer(modifier = Modifier.height(dimens.sectionSpacing))
    Placeholder(modifier = Modifier.fillMaxWidth().height(dimens.sizeDp13).then(padding))

    Spacer(modifier = Modifier.height(dimens.sizeDp8))
    Placeholder(modifier = Modifier.fillMaxWidth().height(200.dp).then(padding))

    Spacer(modifier = Modifier.height(dimens.sectionSpacing))
}
