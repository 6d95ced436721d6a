package app.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.lambda.DividerWithDefaults

/** The thin line between a screen's top bar and its content, full width in the theme's line colour. */
@Composable
fun TopDivider() {
    DividerWithDefaults(modifier = Modifier.fillMaxWidth())
}
