package app.theme

import r0.B_2
import r0.I_2

/**
 * Data class, so equals and copy compare and replace every token; a new palette can be made with
 * copy(text = ...) while the other groups stay as they are. Each color field is typed I_2 or B_2
 * exactly as declared, so values cannot be moved between the two types.
 */
data class Colors(
    val background: I_2,
    val bottomSheetLine: I_2,
    val promoCodeDivider: I_2,
    val waveLineDivider: B_2,
    val barcode: I_2,
    val switch: Switch,
    val bonusesCardBackground: B_2,
    val bonusesButtonBackground: B_2,
    val notifications: Notifications,
    val icons: Icons,
    val text: Text,
    val buttons: Buttons,
    val linesAndBackground: LinesAndBackground,
    val controls: Controls,
    val branded: Branded,
    val indicator: Indicator,
    val card: Card,
    val orderStatus: OrderStatus,
    val shimmer: Shimmer
) {
    data class Notifications(val ok: I_2, val wrong: I_2)

    data class Icons(
        val main: I_2, val second: I_2,
        val activeMenu: I_2, val invert: I_2,
        val wrong: I_2, val favorite: I_2,
        val express: I_2,
        val direction: I_2
    )

    data class Text(
        val main: I_2, val second: I_2,
        val disabled: I_2, val wrong: I_2,
        val accent: I_2, val link: I_2, val invert: I_2,
        val cursor: I_2
    )

    /**
     * main, second and express are B_2 while wrong, disabled and apply are I_2, so these groups
     * take different value types.
     */
    data class Buttons(
        val main: B_2, val second: B_2,
        val wrong: I_2, val disabled: I_2, val apply: I_2,
        val express: B_2
    )

    data class LinesAndBackground(
        val main: I_2, val second: I_2,
        val background: I_2, val error: I_2, val selected: I_2
    )

    data class Controls(
        val main: I_2, val background: I_2,
        val line: I_2, val wrong: I_2
    )

    data class Branded(val main: I_2)
    data class Indicator(val active: I_2, val inactive: I_2)
    data class Card(
        val bonusesBackground: I_2,
        val myOrdersBackground: I_2,
        val myDataBackground: I_2,
        val favoriteBackground: I_2
    )

    /**
     * One color per order state; adding a state means adding a field here and a value in every
     * Colors instance.
     */
    data class OrderStatus(
        val created: I_2,
        val waitingPayment: I_2,
        val collecting: I_2,
        val delivering: I_2,
        val pickupReady: I_2,
        val autoOrder: I_2,
        val completed: I_2,
        val canceled: I_2,
        val planned: I_2
    )

    data class Shimmer(
        val main: I_2,
        val highlight: I_2
    )

    data class Switch(
        val thumb: I_2,
        val checked: I_2,
        val unchecked: I_2
    )
}
