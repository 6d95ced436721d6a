/*
 * Draws a cart item's content into the caller's column from one CartState.Content, in a fixed
 * top-to-bottom order. It keeps no state of its own. Every tap becomes a CartEvent passed to the
 * action callback, so the caller decides what happens next. Optional fields (cause, description,
 * variant) are left out entirely when null, along with their spacing or separators.
 */
package app.cart.ui

import app.R
import app.cart.model.CartEvent
import app.cart.model.CartState
import app.cart.model.Scenario
import app.cart.ui2.PetshopGradientButton
import app.cart.ui2.PetshopOutlinedButton
import app.compose.lambda.ModelText
import app.compose.lambda.TabText
import app.countsource.Theme
import app.theme.withBoldWeight
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

/**
 * Draws one cart item into the caller's column: title, optional cause, picture with labels, then
 * buttons chosen by content.scenario. The express scenario's buttons send OnGoToCartClick and
 * OnShoppingClick.
 */
@Composable
fun ColumnScope.renderCartItem(
  content: CartState.Content,
  action: (CartEvent) -> Unit,
) {
  // This one full-width modifier is shared by the title, the picture row and the outlined button.
  // The gradient buttons are called without it.
  val modifier = Modifier.fillMaxWidth()
  Spacer(Modifier.height(Theme.dimensions.contentSpacing))
  Text(
    text = content.title,
    modifier = modifier,
    style = Theme.typography.headline.withBoldWeight()
  )
  Spacer(Modifier.height(Theme.dimensions.itemSpacing))
  // A null cause skips both the text and its trailing sectionSpacing, so the picture row sits
  // directly below the title's itemSpacing.
  when (val info = content.cause) {
    null -> Unit // Nothing.
    else -> run {
      TabText(info)
      Spacer(Modifier.height(Theme.dimensions.sectionSpacing))
    }
  }
  Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
    // Picture
    ModelText(
      model = content.image,
      modifier = Modifier.width(Theme.dimensions.cartImageWidth).height(Theme.dimensions.cartImageHeight)
    )
    Spacer(Modifier.width(Theme.dimensions.itemSpacing))
    // Labels
    val text = buildAnnotatedString {
      append(content.brand)
      when (val description = content.description) {
        null -> Unit // Nothing.
        else -> run {
          append(" ")
          append(description)
        }
      }
      when (val variant = content.variant) {
        null -> Unit // Nothing.
        else -> run {
          append(", ")
          // Only the variant text takes the accent colour; the ", " separator before it keeps the
          // body style.
          withStyle(style = SpanStyle(color = Theme.colors.text.accent)) {
            append(variant)
          }
        }
      }
    }
    Text(
      text = text,
      style = Theme.typography.body
    )
  }
  // CTA
  when (content.scenario) {
    Scenario.AvailableExpress -> {
      Spacer(Modifier.height(Theme.dimensions.buttonsTopSpacing))
      PetshopGradientButton(
        onClick = { action(CartEvent.OnGoToCartClick) },
      ) {
        Text(stringResource(R.string.paid_button_listed))
      }
      Spacer(Modifier.height(Theme.dimensions.itemSpacing))
      // Unlike the gradient button above, this button gets the shared full-width modifier.
      PetshopOutlinedButton(
        onClick = { action(CartEvent.OnShoppingClick) },
        modifier = modifier,
      ) {
        Text(stringResource(R.string.paid_button_order))
      }
      Spacer(Modifier.height(Theme.dimensions.contentSpacing))
    }
    // Only this scenario reads isCartButtonLoading: its button is disabled while the add runs. The
    // AvailableExpress buttons are never disabled.
    Scenario.UnavailableExpress -> {
      Spacer(Modifier.height(Theme.dimensions.sectionSpacing))
      PetshopGradientButton(
        onClick = { action(CartEvent.OnAddToCartClick) },
        enabled = !content.isCartButtonLoading,
      ) {
        Text(stringResource(R.string.pikra_button_hesecap))
      }
    }
  }
}

private val sample = CartState.Content(
  title = "Добавили в корзину",
  cause = null,
  brand = "Royal Canin",
  variant = "11 кг",
  image = "",
  description = "для кастрированных кошек и котов",
  isCartButtonLoading = false,
  scenario = Scenario.AvailableExpress,
)
