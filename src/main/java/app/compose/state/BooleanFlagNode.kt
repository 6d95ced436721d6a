/*
 * A clickable node that behaves like ClickableNodeBase and also publishes its flag into semantics
 * under SemanticsKeys.booleanFlag.
 */
package app.compose.state

import app.clickable.ClickableNodeBase
import app.clickable.Indication
import app.interaction.InteractionSource
import app.semantics.Role
import app.semantics.SemanticsConfiguration
import app.semantics.SemanticsKeys

class BooleanFlagNode(
    interactionSource: InteractionSource,
    indication: Indication,
    enabled: Boolean,
    onClickLabel: String?,
    role: Role?,
    onClick: () -> Unit,
) : ClickableNodeBase(
    interactionSource = interactionSource,
    indication = indication,
    enabled = enabled,
    onClickLabel = onClickLabel,
    role = role,
    onClick = onClick,
) {

    /**
     * Starts false and is read only when applySemantics runs, so assigning it does not update the
     * published semantics by itself.
     */
    var flag: Boolean = false

    override fun SemanticsConfiguration.applySemantics() {
        set(SemanticsKeys.booleanFlag, flag)
    }
}
