/*
 * Describes a blocker on the order form, with its selected and blocked states, its texts and the
 * action it carries; it is Parcelable so it can pass through a Bundle.
 */
package checkout.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderBlocker(
    val selected: OrderBlockModel,
    val blocked: OrderBlockModel,
    val description: String,
    val title: String,
    val actions: OrderBlockerAction,
): Parcelable{
    companion object {
        @JvmField
        val DEFAULT = OrderBlocker(
            selected = OrderBlockModel.EMPTY,
            blocked = OrderBlockModel.EMPTY,
            description = "Текст с описанием блокера.",
            title = "Текст с описанием экшена",
            actions = OrderBlockerAction.EMPTY
        )
    }
}
