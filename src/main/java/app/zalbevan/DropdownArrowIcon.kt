/*
 * Draws the drop-down arrow, turned upside down while expanded is true, reading State so the icon
 * recomposes when the menu opens or closes.
 */
package app.zalbevan

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import app.theme.LocalColorScheme

/**
 * Иконка-стрелка, вращающаяся при открытии/закрытии меню.
 */
@Composable
public fun DropdownArrowIcon(expanded: State<Boolean>) {
    // The angle jumps between 0 and 180 degrees with no animation.
    val rotationAngle = if (expanded.value) 180f else 0f
    Icon(
        imageVector = Icons.Filled.ArrowDropDown,
        contentDescription = null,
        modifier = Modifier.rotate(rotationAngle),
        tint = LocalColorScheme.current.text.primary
    )
}
