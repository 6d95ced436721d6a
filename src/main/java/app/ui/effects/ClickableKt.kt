/*
 * Extension that makes a modifier clickable with no visual feedback, each use site remembering its
 * own interaction source.
 */
package app.ui.effects

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.NoInspectorInfo

fun Modifier.clickable(
    enabled: Boolean,
    onClick: () -> Unit
) = this.composed(inspectorInfo = NoInspectorInfo) {
    val interactionSource = remember { MutableInteractionSource() }
    // A null indication means presses draw no ripple or highlight, unlike ClickableComposed, which
    // reads LocalIndication.
    val indication: Indication? = null
    this.clickable(
        interactionSource = interactionSource,
        indication = indication,
        enabled = enabled,
        onClick = onClick
    )
}
