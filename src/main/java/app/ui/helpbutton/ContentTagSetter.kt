/*
 * Semantics block that tags the help button icon so UI tests can find it.
 */
package app.ui.helpbutton

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal val ContentTagSetter: (SemanticsPropertyReceiver.() -> Unit) = {
    testTag = "outlined_help_button_icon"
}
