package app.ui.header

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.cart7.CartExceptionsViewState
import app.cart7.CartScreenAction
import designsystem.LocalColors
import designsystem.LocalDimensions
import designsystem.LocalTypography
import designsystem.toPriceTextStyle
import navargs.CartExceptionsArgs.CartExceptionsScenario
import petshopui.PetshopGradientButton
import petshopui.PetshopOutlinedButton
import price.priceLabel
import price.rememberPriceSpacing
import price.rememberPriceTextStyles

/**
 * Renders the cart exception screen for one scenario; every button reports through the single
 * action callback and holds no state of its own.
 */
@Composable
fun ColumnScope.ExceptionsScreen(
	state: CartExceptionsViewState,
	action: (CartScreenAction) -> Unit,
) {
	// Each string is chosen by an exhaustive when over the scenario, so adding a scenario will not
	// compile until all three texts and the buttons map it.
	val title = stringResource(
		when (state.scenario) {
			CartExceptionsScenario.TECHNICAL -> R.string.screen_technical_text1
			CartExceptionsScenario.PAYMENT -> R.string.screen_payment_text1
			CartExceptionsScenario.ENOUGH_PURCHASES -> R.string.screen_enough_purchases_text1
			CartExceptionsScenario.ITEMS_UNAVAILABLE -> R.string.screen_items_unavailable_text1
		}
	)
	val subtitle = stringResource(
		when (state.scenario) {
			CartExceptionsScenario.TECHNICAL -> R.string.screen_technical_text2
			CartExceptionsScenario.PAYMENT -> R.string.screen_payment_text2
			CartExceptionsScenario.ENOUGH_PURCHASES -> R.string.screen_enough_purchases_text2
			// ITEMS_UNAVAILABLE has no subtitle string of its own and reuses the TECHNICAL one.
			CartExceptionsScenario.ITEMS_UNAVAILABLE -> R.string.screen_technical_text2
		}
	)
	val goodsTitle = stringResource(
		when (state.scenario) {
			CartExceptionsScenario.TECHNICAL -> R.string.screen_technical_text3
			CartExceptionsScenario.PAYMENT -> R.string.screen_payment_text3
			CartExceptionsScenario.ENOUGH_PURCHASES -> R.string.screen_enough_purchases_text3
			// ITEMS_UNAVAILABLE shares the TECHNICAL goods heading as well; only its title
			// differs.
			CartExceptionsScenario.ITEMS_UNAVAILABLE -> R.string.screen_technical_text3
		}
	)
	// The price block stays empty while no price is known
	val price: @Composable (() -> Unit) = {
		state.price?.let { price ->
			priceLabel(
				price,
				state.oldPrice,
				textStyles = rememberPriceTextStyles(LocalTypography.current.body.toPriceTextStyle()),
				spacing = rememberPriceSpacing(
					13,
					LocalColors.current.text.background
				)
			)
		}
	}
	// TECHNICAL and PAYMENT get a primary action plus a way back to the list; the other two
	// scenarios offer one button each.
	val buttons: @Composable ColumnScope.() -> Unit = {
		when (state.scenario) {
			CartExceptionsScenario.TECHNICAL, CartExceptionsScenario.PAYMENT -> {
				PetshopGradientButton(
					onClick = { action(CartScreenAction.PrimaryClick) },
					content = PetshopButtonLabels.primaryButtonLabel
				)
				// The 16dp gap exists only between the two stacked buttons of the two-button
				// scenarios.
				Spacer(Modifier.height(LocalDimensions.current.sizeDp16))
				PetshopOutlinedButton(
					onClick = { action(CartScreenAction.BackToListClick) },
					modifier = Modifier.fillMaxWidth(),
					content = PetshopButtonLabels.outlinedButtonLabel
				)
			}
			// ENOUGH_PURCHASES sends TryAgainClick, not PrimaryClick, although it also uses the
			// gradient button.
			CartExceptionsScenario.ENOUGH_PURCHASES -> {
				PetshopGradientButton(
					onClick = { action(CartScreenAction.TryAgainClick) },
					content = PetshopButtonLabels.secondaryButtonLabel
				)
			}
			CartExceptionsScenario.ITEMS_UNAVAILABLE -> {
				PetshopGradientButton(
					onClick = { action(CartScreenAction.ViewSavedItemsClick) },
					content = PetshopButtonLabels.tertiaryButtonLabel
				)
			}
		}
	}
	// Price and buttons are passed as composable lambdas, so they are composed inside the card and
	// the bottom column rather than here.
	CartExceptionsScreenContentLayout(
		title = title,
		subtitle = subtitle,
		goodsTitle = goodsTitle,
		goods = state.goods,
		price = price,
		buttons = buttons,
	)
}
