/*
 * Draws a button label as Text, read from a string resource fixed by its numeric id, inside a
 * RowScope.
 */
package app.petshop.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
internal fun RowScope.PrimaryButtonLabelContent() {
    val title = stringResource(2131820699)
    Text(title)
}
