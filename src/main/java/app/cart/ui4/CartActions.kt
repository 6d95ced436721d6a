/*
 * Draws a horizontal quantity stepper: a decrease button, a divider, a quantity input, a second
 * divider and an increase button, all on one rounded surface. Two remembered flags, worked out
 * from the count, the optional bound, the limited flag and canRemove, decide whether each button
 * acts and how its icon is tinted. Every user action goes to the Delivery callbacks along with
 * cartType, which also suffixes each test tag so that several stepper instances stay
 * distinguishable.
 */
package app.cart.ui4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import app.R
import app.cart.input.QuantityInput
import app.cart3.DeliveryType
import app.ui.effects.clickable as clickableEffect
import app.cart3.DeliveryType2
import app.theme.AppTheme

@Composable
fun CartQuantityControls(
    quantity: Int,
    maxQuantity: Int?,
    limited: Boolean,
    cartType: DeliveryType,
    actions: Delivery,
    modifier: Modifier = Modifier,
    canRemove: Boolean = true
) {
    // The remember keys match exactly what the block reads, so the flag is recomputed whenever any
    // of them changes. With quantity 3 and maxQuantity 3, 3 < 3 is false and increase is off; with
    // a null bound, only limited can block it.
    val canIncrease = remember(quantity, maxQuantity, limited) {
        if (maxQuantity != null) {
            quantity < maxQuantity && !limited
        } else {
            !limited
        }
    }
    // maxQuantity is left out of the keys because this rule ignores it. With quantity 1 and
    // canRemove false, 1 > 1 fails and decrease is off; with canRemove true, decrease stays on
    // even at 1, and limited turns it off at any count.
    val canDecrease = remember(quantity, canRemove, limited) {
        !limited && (canRemove || quantity > 1)
    }

    Row(
        modifier = modifier
            .background(
                color = AppTheme.colors.surface.primary,
                shape = AppTheme.shapes.small
            )
            .semantics { testTag = "cart_quantity_controls_$cartType" },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The buttons stay clickable; the action only runs when it is allowed.
        Box(
            modifier = Modifier
                .clickableEffect(true) { if (canDecrease) actions.onDecrease(cartType) }
                .padding(
                    horizontal = AppTheme.dimens.buttonPaddingHorizontal,
                    vertical = AppTheme.dimens.buttonPaddingVertical
                )
                .semantics { testTag = "cart_quantity_decrease_$cartType" },
            contentAlignment = Alignment.Center
        ) {
            // The tint is the only visual cue that a tap will do nothing.
            Icon(
                painter = painterResource(R.drawable.minus_24),
                contentDescription = null,
                tint = if (canDecrease) AppTheme.colors.primary else AppTheme.colors.disabled
            )
        }

        // Vertical divider between the buttons and the quantity input.
        Spacer(
            modifier = Modifier
                .size(width = AppTheme.dimens.dividerWidth, height = AppTheme.dimens.dividerHeight)
                .background(color = AppTheme.colors.divider, shape = RectangleShape)
        )

        // The input gets the same bound, limited flag and canRemove as the buttons, and each typed
        // value goes to onQuantityChange. weight(1f) lets it fill the width left between the two
        // buttons.
        QuantityInput(
            quantity,
            maxQuantity,
            limited,
            { value -> actions.onQuantityChange(cartType, value) },
            Modifier
                .weight(1f)
                .semantics { testTag = "cart_quantity_input_$cartType" },
            canRemove
        )

        Spacer(
            modifier = Modifier
                .size(width = AppTheme.dimens.dividerWidth, height = AppTheme.dimens.dividerHeight)
                .background(color = AppTheme.colors.divider, shape = RectangleShape)
        )

        // Mirrors the decrease button, guarded by canIncrease and calling onIncrease.
        Box(
            modifier = Modifier
                .clickableEffect(true) { if (canIncrease) actions.onIncrease(cartType) }
                .padding(
                    horizontal = AppTheme.dimens.buttonPaddingHorizontal,
                    vertical = AppTheme.dimens.buttonPaddingVertical
                )
                .semantics { testTag = "cart_quantity_increase_$cartType" },
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(R.drawable.outline_add_24),
                contentDescription = null,
                tint = if (canIncrease) AppTheme.colors.primary else AppTheme.colors.disabled
            )
        }
    }
}

/** The product row's call form (app.cart.ui3 ProductCartRow): the count, the stock as its bound, no change while loading. */
@Composable
fun CartQuantityControls(
    countInCart: Int,
    availableCount: Int?,
    isLoading: Boolean,
    deliverySource: DeliveryType2,
    actions: Delivery,
    modifier: Modifier = Modifier
) = CartQuantityControls(countInCart, availableCount, isLoading, deliverySource, actions, modifier, canRemove = true)
