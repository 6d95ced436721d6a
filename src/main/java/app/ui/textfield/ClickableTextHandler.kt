/*
 * Provides a one-argument callback whose behavior depends on the constructor that built it. The
 * AnnotatedString form filters text taps by the "clickable_text" tag. The PetshopSliderActions
 * form passes a chosen UpcomingOrder on to navigation.
 */
package app.ui.textfield

import androidx.compose.ui.text.AnnotatedString
import app.listeners2.PetshopSliderActions
import checkout.model.UpcomingOrder

// kind 0 reacts to a click at a text offset, kind 1 to a selected order
class ClickableTextHandler : (Any?) -> Unit {
    val kind: Int
    val source: Any
    val onClick: () -> Unit

    constructor(source: AnnotatedString, onClick: () -> Unit) {
        this.kind = 0
        this.source = source
        this.onClick = onClick
    }

    constructor(onClick: () -> Unit, source: PetshopSliderActions) {
        this.kind = 1
        this.onClick = onClick
        this.source = source
    }

    override fun invoke(argument: Any?) {
        when (this.kind) {
            0 -> {
                // The argument is the character offset of the tap within the text.
                val i = argument as Int
                // Querying the zero-width range at the offset returns only annotations that cover
                // that character, so taps outside the caption do nothing.
                if ((this.source as AnnotatedString).getStringAnnotations("clickable_text", i, i)
                        .firstOrNull() != null
                ) {
                    this.onClick.invoke()
                }
            }

            else -> {
                val order = argument as UpcomingOrder
                // onClick runs before the order reaches onOrderClick.
                this.onClick.invoke()
                (this.source as PetshopSliderActions).navigationActions.onOrderClick(order)
            }
        }
    }
}
