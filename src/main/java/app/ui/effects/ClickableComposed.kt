/*
 * Makes a modifier clickable by hand inside a composition, keeping one MutableInteractionSource in
 * the current slot and using whatever indication LocalIndication provides. The changed argument is
 * not read.
 */
package app.ui.effects

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier

class ClickableComposed(
    private val onClick: () -> Unit,
    private val enabled: Boolean
) : Function3<Modifier, Composer, Int, Modifier> {

    @OptIn(InternalComposeApi::class)
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        // Interaction source kept in the composition slot across recompositions
        var interactionSource = composer.rememberedValue()
        // On the first run the slot holds Composer.Empty, so a new source is created and stored;
        // later runs reuse that same instance, keeping press state tied to one source.
        if (interactionSource == Composer.Empty) {
            interactionSource = MutableInteractionSource()
            composer.updateRememberedValue(interactionSource)
        }
        val indication = composer.consume(LocalIndication)
        return modifier.clickable(
            enabled = enabled,
            interactionSource = interactionSource as MutableInteractionSource,
            indication = indication,
            onClick = onClick
        )
    }
}
