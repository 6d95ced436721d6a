package app.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Data class, so equals and copy compare and replace every token; a new palette can be made with
 * copy(text = ...) while the other groups stay as they are. Each color field is typed Color or Brush
 * exactly as declared, so values cannot be moved between the two types.
 */
data class Colors(
    val background: Color,
    val bottomSheetLine: Color,
    val promoCodeDivider: Color,
    val waveLineDivider: Brush,
    val barcode: Color,
    val switch: Switch,
    val bonusesCardBackground: Brush,
    val bonusesButtonBackground: Brush,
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
    data class Notifications(val ok: Color, val wrong: Color)

    /** The lines group as the receipt names it (app.receipt ReceiptContent): primary is the divider's line colour. */
    val lines: Lines get() = Lines(linesAndBackground.line)

    data class Lines(val primary: Color)

    /** The order card's (app.common.ui OrderCard) border: the divider's line colour. */
    val border: Border get() = Border(linesAndBackground.line)

    data class Border(val secondary: Color)

    /** The bonuses group as the receipt names it: the bonus icon next to an amount, in the accent icon colour. */
    val bonuses: Bonuses get() = Bonuses(icons.accent)

    data class Bonuses(val icon: Color)

    /** The suggestion card's badge (app.catalog.screen CatalogScreen): its fill, the soft grey. */
    val label: Label get() = Label(linesAndBackground.soft)

    data class Label(val primary: Color)

    /** The cart's bonuses cards (app.bonuses.ui): the card without bonuses, the write-off cards' fill and their value chip. */
    val backgrounds: Backgrounds get() = Backgrounds(linesAndBackground.soft)

    data class Backgrounds(val secondary: Color)

    val buttonBackground: Brush get() = bonusesButtonBackground
    val containerBrush: Brush get() = bonusesButtonBackground
    val fills: Fills get() = Fills(card.muted)
    val chips: Chips get() = Chips(card.muted)

    /** The cart's auto-order card (app.address.compose AutoOrderStatusRow): its fill, the soft grey. */
    val surface: Surface get() = Surface(linesAndBackground.soft)

    data class Surface(val primary: Color)

    /** The cart counter's (app.cart.ui4 CartQuantityControls) icon tints and dividers. */
    val primary: Color get() = icons.primary
    val disabled: Color get() = buttons.disabled
    val divider: Color get() = linesAndBackground.line

    /** The upcoming order block's timeline dot (app.checkout.ui OrderDeliveryInfo): the accent icon colour. */
    val accent: Accent get() = Accent(icons.accent)

    data class Accent(val primary: Color)
    data class Fills(val highlight: Color)
    data class Chips(val background: Color)

    data class Icons(
        val primary: Color, val muted: Color,
        val accent: Color, val onPrimary: Color,
        val inactive: Color, val subtle: Color,
        val muted2: Color,
        val dark: Color
    ) {
        /** The address form's field icons: the primary icon colour. */
        val regular: Color get() = primary

        /** The pickup sheet's hours icon (app.ui.compose2.PickupInfo): open in the shop's green, closed in the inactive red. */
        val open: Color get() = primary
        val closed: Color get() = inactive

        /** The cart rows' inline icons (app.iconcontent): free delivery in the primary colour, the delivery service's in the dark (info) one. */
        val tint: Color get() = primary
        val infoTint: Color get() = dark
    }

    data class Text(
        val primary: Color, val secondary: Color,
        val hint: Color, val muted: Color,
        val inverse: Color, val dark: Color, val light: Color,
        val accent: Color
    ) {
        /** A highlighted word in a text (the cart's auto-order row): the shop's green. */
        val highlight: Color get() = inverse
        /** A tappable part of a text (the order card's pickup address, tracking number, courier's phone): the accent. */
        val link: Color get() = accent
    }

    /**
     * main, second and express are Brush while wrong, disabled and apply are Color, so these groups
     * take different value types.
     */
    data class Buttons(
        val primary: Brush, val accent: Brush,
        val outline: Color, val surface: Color, val disabled: Color,
        val dangerous: Brush
    )

    data class LinesAndBackground(
        val line: Color, val lightLine: Color,
        val soft: Color, val muted: Color, val dark: Color
    ) {
        /** The upcoming order block (app.checkout.ui OrderDeliveryInfo): its timeline's line and its soft grey background. */
        val lines: Color get() = line
        val background: Color get() = soft
    }

    data class Controls(
        val primary: Color, val background: Color,
        val surface: Color, val muted: Color
    )

    data class Branded(val main: Color)
    data class Indicator(val active: Color, val inactive: Color) {
        /** The thumbnails pager's dots (ui.thumbnails.PagerThumbnails). */
        val selected: Color get() = active
        val notSelected: Color get() = inactive
    }
    data class Card(
        val foreground: Color,
        val elevation: Color,
        val className: Color,
        val muted: Color
    )

    /**
     * One color per order state; adding a state means adding a field here and a value in every
     * Colors instance.
     */
    data class OrderStatus(
        val amber: Color,
        val skyBlue: Color,
        val purple: Color,
        val lavender: Color,
        val teal: Color,
        val blue: Color,
        val charcoal: Color,
        val glowGreen: Color,
        val deepBlue: Color
    ) {
        /** The order status chips' backgrounds (app.order.status showStatus), in the order of the statuses, light. */
        val created: Color get() = amber.copy(alpha = 0.2f)
        val waitingPayment: Color get() = skyBlue.copy(alpha = 0.2f)
        val collecting: Color get() = purple.copy(alpha = 0.2f)
        val delivering: Color get() = lavender.copy(alpha = 0.2f)
        val pickupReady: Color get() = teal.copy(alpha = 0.2f)
        val autoOrder: Color get() = blue.copy(alpha = 0.2f)
        val completed: Color get() = charcoal.copy(alpha = 0.2f)
        val canceled: Color get() = glowGreen.copy(alpha = 0.2f)
        val planned: Color get() = deepBlue.copy(alpha = 0.2f)
    }

    data class Shimmer(
        val main: Color,
        val highlight: Color
    )

    data class Switch(
        val color1: Color,
        val color2: Color,
        val color3: Color
    )
}
