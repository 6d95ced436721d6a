/*
 * Shows one dropdown entry's text in the theme's body typography style.
 */
package app.zalbevan

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.LocalTypography

@Composable
internal fun ItemLabel(label: String) {
    val text = LocalTypography.current.body
    Text(
        text = label,
        style = text,
    )
}
