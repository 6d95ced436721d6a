package app.lambdas

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import ru.teldevex.petshop.R

/**
 * The toolbar's back arrow in the given colour.
 */
@Composable
fun ToolbarSubtitle(color: Color) {
    Icon(painter = painterResource(R.drawable.ic_back), contentDescription = null, tint = color)
}
