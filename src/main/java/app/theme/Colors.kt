package app.theme

import androidx.compose.ui.graphics.Brush as B_2
import androidx.compose.ui.graphics.Color as I_2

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

    /** The lines group as the receipt names it (app.receipt ReceiptContent): primary is the divider's line colour. */
    val lines: Lines get() = Lines(linesAndBackground.line)

    data class Lines(val primary: I_2)

    /** The order card's (app.common.ui OrderCard) border: the divider's line colour. */
    val border: Border get() = Border(linesAndBackground.line)

    data class Border(val secondary: I_2)

    /** The bonuses group as the receipt names it: the bonus icon next to an amount, in the accent icon colour. */
    val bonuses: Bonuses get() = Bonuses(icons.accent)

    data class Bonuses(val icon: I_2)

    /** The suggestion card's badge (app.catalog.screen CatalogScreen): its fill, the soft grey. */
    val label: Label get() = Label(linesAndBackground.soft)

    data class Label(val primary: I_2)

    /** The cart's bonuses cards (app.bonuses.ui): the card without bonuses, the write-off cards' fill and their value chip. */
    val backgrounds: Backgrounds get() = Backgrounds(linesAndBackground.soft)

    data class Backgrounds(val secondary: I_2)

    val buttonBackground: B_2 get() = bonusesButtonBackground
    val containerBrush: B_2 get() = bonusesButtonBackground
    val fills: Fills get() = Fills(card.muted)
    val chips: Chips get() = Chips(card.muted)

    /** The cart's auto-order card (app.address.compose AutoOrderStatusRow): its fill, the soft grey. */
    val surface: Surface get() = Surface(linesAndBackground.soft)

    data class Surface(val primary: I_2)

    /** The cart counter's (app.cart.ui4 CartQuantityControls) icon tints and dividers. */
    val primary: I_2 get() = icons.primary
    val disabled: I_2 get() = buttons.disabled
    val divider: I_2 get() = linesAndBackground.line

    /** The upcoming order block's timeline dot (app.checkout.ui OrderDeliveryInfo): the accent icon colour. */
    val accent: Accent get() = Accent(icons.accent)

    data class Accent(val primary: I_2)
    data class Fills(val highlight: I_2)
    data class Chips(val background: I_2)

    data class Icons(
        val primary: I_2, val muted: I_2,
        val accent: I_2, val onPrimary: I_2,
        val inactive: I_2, val subtle: I_2,
        val muted2: I_2,
        val dark: I_2
    ) {
        /** The address form's field icons: the primary icon colour. */
        val regular: I_2 get() = primary

        /** The pickup sheet's hours icon (app.ui.compose2.PickupInfo): open in the shop's green, closed in the inactive red. */
        val open: I_2 get() = primary
        val closed: I_2 get() = inactive

        /** The cart rows' inline icons (app.iconcontent): free delivery in the primary colour, the delivery service's in the dark (info) one. */
        val tint: I_2 get() = primary
        val infoTint: I_2 get() = dark
    }

    data class Text(
        val primary: I_2, val secondary: I_2,
        val hint: I_2, val muted: I_2,
        val inverse: I_2, val dark: I_2, val light: I_2,
        val accent: I_2
    ) {
        /** A highlighted word in a text (the cart's auto-order row): the shop's green. */
        val highlight: I_2 get() = inverse
        /** A tappable part of a text (the order card's pickup address, tracking number, courier's phone): the accent. */
        val link: I_2 get() = accent
    }

    /**
     * main, second and express are B_2 while wrong, disabled and apply are I_2, so these groups
     * take different value types.
     */
    data class Buttons(
        val primary: B_2, val accent: B_2,
        val outline: I_2, val surface: I_2, val disabled: I_2,
        val dangerous: B_2
    )

    data class LinesAndBackground(
        val line: I_2, val lightLine: I_2,
        val soft: I_2, val muted: I_2, val dark: I_2
    ) {
        /** The upcoming order block (app.checkout.ui OrderDeliveryInfo): its timeline's line and its soft grey background. */
        val lines: I_2 get() = line
        val background: I_2 get() = soft
    }

    data class Controls(
        val primary: I_2, val background: I_2,
        val surface: I_2, val muted: I_2
    )

    data class Branded(val main: I_2)
    data class Indicator(val active: I_2, val inactive: I_2) {
        /** The thumbnails pager's dots (ui.thumbnails.PagerThumbnails). */
        val selected: I_2 get() = active
        val notSelected: I_2 get() = inactive
    }
    data class Card(
        val foreground: I_2,
        val elevation: I_2,
        val className: I_2,
        val muted: I_2
    )

    /**
     * One color per order state; adding a state means adding a field here and a value in every
     * Colors instance.
     */
    data class OrderStatus(
        val amber: I_2,
        val skyBlue: I_2,
        val purple: I_2,
        val lavender: I_2,
        val teal: I_2,
        val blue: I_2,
        val charcoal: I_2,
        val glowGreen: I_2,
        val deepBlue: I_2
    ) {
        /** The order status chips' backgrounds (app.order.status showStatus), in the order of the statuses, light. */
        val created: I_2 get() = amber.copy(alpha = 0.2f)
        val waitingPayment: I_2 get() = skyBlue.copy(alpha = 0.2f)
        val collecting: I_2 get() = purple.copy(alpha = 0.2f)
        val delivering: I_2 get() = lavender.copy(alpha = 0.2f)
        val pickupReady: I_2 get() = teal.copy(alpha = 0.2f)
        val autoOrder: I_2 get() = blue.copy(alpha = 0.2f)
        val completed: I_2 get() = charcoal.copy(alpha = 0.2f)
        val canceled: I_2 get() = glowGreen.copy(alpha = 0.2f)
        val planned: I_2 get() = deepBlue.copy(alpha = 0.2f)
    }

    data class Shimmer(
        val main: I_2,
        val highlight: I_2
    )

    data class Switch(
        val color1: I_2,
        val color2: I_2,
        val color3: I_2
    )
}
