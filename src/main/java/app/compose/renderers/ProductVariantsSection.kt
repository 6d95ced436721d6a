package app.compose.renderers

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.lambda.DividerWithDefaults
import app.productdetail.state.ProductEvent
import app.product5.ProductVariants
import app.product5.VideoDetails
import app.theme.CompositionLocals.LocalDimensions

/**
 * Displays product variants section with video and cart controls.
 *
 * @param videoDetails Details to display in the video card
 * @param variants State containing the variants to display
 * @param action Receives all product events raised by this section
 */
@Composable
fun ProductVariants(
	videoDetails: VideoDetails?,
	variants: ProductVariants,
	action: (ProductEvent) -> Unit,
) {
	val scrollState = rememberScrollState()
	val cartButtonsState = rememberCartButtonsState()
	val selectedVariant = rememberSelectedVariant(variants)

	// Cart actions are created once and kept across recompositions
	val cartActions = remember {
		// The handlers capture the first action lambda only; a new action passed on recomposition
		// is not picked up.
		ProductCartActions(
			ProductCartCallbacks(
				AddToCartHandler(action),
				ExpressCartHandler(action),
				ProductVariantsHandler(action),
			),
			ProductClickRouter(action),
		)
	}

	Box(modifier = Modifier) {
		Column(
			modifier = Modifier
				.fillMaxSize()
				.verticalScroll(scrollState),
		) {
			ArticleCard(
				details = videoDetails,
				action = action,
			)
			DividerWithDefaults(
				Modifier.fillMaxWidth(),
				LocalDimensions.current.sizeDp16,
			)
			// The list receives cartButtonsState, which is what drives whether the floating
			// buttons below are shown.
			ProductVariantsList(cartButtonsState, variants, action)
		}
		// Drawn after the scrolling column inside the Box, so it overlays the bottom of the
		// content instead of scrolling with it.
		FloatingCartButtonsSection.FloatingCartButtons(
			modifier = Modifier.align(Alignment.BottomCenter),
			showBottom = cartButtonsState.visible.value,
			product = findCurrentVariant(selectedVariant.value),
			actions = cartActions,
		)
	}
}
