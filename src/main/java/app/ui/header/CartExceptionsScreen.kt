/*
 * Turns a CartExceptionsViewState into the exception screen. The scenario selects the three
 * strings and the button set, and the optional price becomes the price slot. All of these go to
 * CartExceptionsScreenContentLayout. Clicks are sent to the action callback as CartScreenAction
 * values; no state is kept here.
 */
package app.ui.header

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.cart7.CartExceptionsViewState
import app.cart7.CartScreenAction
import app.theme.LocalDimensions
import app.theme.LocalTypography
import designsystem.toPriceTextStyle
import app.nav.args.CartArgs.Scenario as CartExceptionsScenario
import app.ui.button.AppGradientButton as PetshopGradientButton
import androidx.compose.material3.OutlinedButton as PetshopOutlinedButton
import app.price.PriceDisplay.priceLabel
import app.price.PriceStyles.rememberPriceSpacing
import app.price.PriceStyles.rememberPriceTextStyles

@Composable
fun ColumnScope.ExceptionsScreen(
	state: CartExceptionsViewState,
	action: (CartScreenAction) -> Unit,
) {
	// Each when is used as an expression with no else branch, so it must cover every scenario;
	// adding a scenario stops compilation until all four whens and the button when handle it.
	val title = stringResource(
		when (state.scenario) {
			CartExceptionsScenario.GoodsOutOfStock -> R.string.screen_technical_text1
			CartExceptionsScenario.FewerGoodsInStock -> R.string.screen_payment_text1
			CartExceptionsScenario.StoreClosed -> R.string.screen_enough_purchases_text1
			CartExceptionsScenario.AllGoodsOutOfStock -> R.string.screen_items_unavailable_text1
		}
	)
	val subtitle = stringResource(
		when (state.scenario) {
			CartExceptionsScenario.GoodsOutOfStock -> R.string.screen_technical_text2
			CartExceptionsScenario.FewerGoodsInStock -> R.string.screen_payment_text2
			CartExceptionsScenario.StoreClosed -> R.string.screen_enough_purchases_text2
			// AllGoodsOutOfStock reuses the GoodsOutOfStock subtitle resource rather than one of
			// its own.
			CartExceptionsScenario.AllGoodsOutOfStock -> R.string.screen_technical_text2
		}
	)
	val goodsTitle = stringResource(
		when (state.scenario) {
			CartExceptionsScenario.GoodsOutOfStock -> R.string.screen_technical_text3
			CartExceptionsScenario.FewerGoodsInStock -> R.string.screen_payment_text3
			CartExceptionsScenario.StoreClosed -> R.string.screen_enough_purchases_text3
			// The goods heading for AllGoodsOutOfStock is likewise shared with GoodsOutOfStock.
			CartExceptionsScenario.AllGoodsOutOfStock -> R.string.screen_technical_text3
		}
	)
	// The price block stays empty while no price is known
	val price: @Composable (() -> Unit) = {
		state.price?.let { price ->
			priceLabel(
				price,
				state.oldPrice,
				styles = rememberPriceTextStyles(LocalTypography.current.body.toPriceTextStyle()),
				spacing = rememberPriceSpacing()
			)
		}
	}
	// GoodsOutOfStock and FewerGoodsInStock get two stacked buttons, while StoreClosed and
	// AllGoodsOutOfStock each get one catalog button that differs only in its label.
	val buttons: @Composable ColumnScope.() -> Unit = {
		when (state.scenario) {
			CartExceptionsScenario.GoodsOutOfStock, CartExceptionsScenario.FewerGoodsInStock -> {
				PetshopGradientButton(
					onClick = { action(CartScreenAction.OnChangeOrderClick) },
					content = PetshopButtonLabels.primaryButtonLabel
				)
				// Separates the gradient button from the outlined one below it.
				Spacer(Modifier.height(LocalDimensions.current.sizeDp16))
				// Only the outlined button is given fillMaxWidth; the gradient button's width is
				// left to that component's own defaults.
				PetshopOutlinedButton(
					onClick = { action(CartScreenAction.OnCheckoutClick) },
					modifier = Modifier.fillMaxWidth(),
					content = PetshopButtonLabels.outlinedButtonLabel
				)
			}
			CartExceptionsScenario.StoreClosed -> {
				PetshopGradientButton(
					onClick = { action(CartScreenAction.OnCatalogClick) },
					content = PetshopButtonLabels.secondaryButtonLabel
				)
			}
			CartExceptionsScenario.AllGoodsOutOfStock -> {
				PetshopGradientButton(
					onClick = { action(CartScreenAction.OnCatalogClick) },
					content = PetshopButtonLabels.tertiaryButtonLabel
				)
			}
		}
	}
	// The price and buttons lambdas read state when the layout invokes them, so they follow the
	// same state as the strings.
	CartExceptionsScreenContentLayout(
		title = title,
		subtitle = subtitle,
		goodsTitle = goodsTitle,
		goods = state.goods,
		price = price,
		buttons = buttons,
	)
}
