/*
 * Provides the trailing arrow button of the API field, registered as the dropdown box's anchor; a
 * click hides the soft keyboard when a controller exists and flips the shared expanded state.
 */
package app.zalbevan

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.IconButton
import androidx.compose.material3.MenuAnchorType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController

@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun ExposedDropdownMenuBoxScope.DropdownMenuContent(
    viewConfig: SoftwareKeyboardController?,
    expanded: MutableState<Boolean>,
) {
    IconButton(
        onClick = {
            viewConfig?.hide()
            expanded.value = !expanded.value
        },
        modifier = Modifier.menuAnchor(MenuAnchorType.SecondaryEditable, true),
    ) {
        // Passing the MutableState itself keeps the arrow on the same value the click toggles.
        DropdownArrowIcon(expanded)
    }
}
