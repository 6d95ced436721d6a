/*
 * Semantics block that tags the help button title text for lookup in UI tests.
 */
package app.ui.helpbutton

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal val TitleTagSetter: (SemanticsPropertyReceiver.() -> Unit) = {
    testTag = "outlined_help_button_title"
}
