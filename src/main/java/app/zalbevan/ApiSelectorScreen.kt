/*
 * Renders the debug API selector: a title, a text field showing api.domain and a dropdown of
 * api.apiEnvironmentVariants, reporting every change through action instead of holding the address
 * itself. The only local state is expanded, shared by the box, the arrow button, the menu's
 * dismissal and each menu item. Edits go out as TextChanged, while the Done key and item clicks go
 * out as EnvironmentChanged. DEFAULT_API supplies a starting configuration.
 */
package app.zalbevan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import app.config.ConfigOverride
import app.debug.DebugPanelAction
import app.theme.LocalDimensions
import app.theme.LocalTypography
import app.ui.textfield.PetshopTextField as AppTextField
import app.ui.textfield.LabelMode as DisplayMode
import app.R

/**
 * Two variants, with domain equal to the second, so the field starts with an address the menu also
 * offers.
 */
public val DEFAULT_API: ConfigOverride.Api = ConfigOverride.Api(
    apiEnvironmentVariants = listOf(
        "https://api-mobile.store.example/",
        "https://test11.store.example/",
    ),
    domain = "https://test11.store.example/"
)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun ApiSelector(
    api: ConfigOverride.Api,
    action: (DebugPanelAction) -> Unit,
) {
    // Keyboard controller, null when none is provided; the arrow button hides the keyboard through
    // it before toggling the menu.
    val menuClickHandler: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current
    // Remembered so the open or closed state survives recomposition; it starts closed.
    val expanded: MutableState<Boolean> = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = LocalDimensions.current.sizeDp8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.debug_settings_api_switch),
            style = LocalTypography.current.subtitle,
        )
        Spacer(
            modifier = Modifier.height(LocalDimensions.current.sizeDp4)
        )
        // Only the trailing icon is the menu's anchor, so only it and dismissal change expanded: material3 1.3's
        // menuAnchor takes the icon's press (its IconButton onClick no longer runs) and reports it here.
        ExposedDropdownMenuBox(
            expanded = expanded.value,
            onExpandedChange = { expanded.value = it },
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The field shows api.domain as given, so typed text appears only once the caller
            // turns TextChanged into a new api; Done sends EnvironmentChanged with the domain
            // currently shown.
            AppTextField(
                value = api.domain,
                onValueChange = { action(DebugPanelAction.TextChanged(it)) },
                modifier = Modifier
                    .fillMaxWidth(),
                keyboardActions = KeyboardActions(
                    onDone = { action(DebugPanelAction.EnvironmentChanged(api.domain)) }
                ),
                labelMode = DisplayMode.Always,
                trailingIcon = {
                    DropdownMenuContent(menuClickHandler, expanded)
                },
                label = {
                    Text(stringResource(R.string.debug_settings_api_label))
                },
            )
            // Closes on a dismiss request such as a tap outside; items close it themselves after
            // reporting.
            ExposedDropdownMenu(
                expanded = expanded.value,
                onDismissRequest = { expanded.value = false },
                modifier = Modifier.fillMaxWidth()
            ) {
                ApiItemsMenu(api, action, expanded)
            }
        }
    }
}
