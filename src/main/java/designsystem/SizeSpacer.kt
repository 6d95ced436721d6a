package designsystem

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** A gap of [size] in height, filled with [color] when one is given. Written from its callers (app.cart8). */
@Composable
fun SizeSpacer(modifier: Modifier, size: Dp, color: Color = Color.Transparent) {
    Spacer(modifier.height(size).background(color))
}
