/*
 * Draws the cart's promo-code field entirely from a PromoCodeItem: its code, button state, loading
 * flag and error flag. The field shows the current code, or empty text when there is none. Its
 * label picks the error, applied or hint text. A button inside the field appears only when there
 * is text. Tapping it reports the shown code together with the current state, so the caller
 * chooses between applying and cancelling. While a request is loading, the field is disabled and
 * the button shows a spinner. In CANCEL state, the code's title, description and a divider follow
 * the field.
 */
package app.promo.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.compose.lambda.DividerWithDefaults
import app.promo.PromoCodeItem
import app.theme.LocalColorScheme
import app.theme.LocalDimensions
import app.theme.LocalShapes
import app.theme.LocalTypography
import app.theme.withDisplayStyle
import app.theme.withFontSize12
import app.theme.withFontSize13
import app.theme.withHeadlineLargeStyle
import app.theme.withSecondaryColor
import app.theme.withTitleSmallStyle
import app.ui.textfield.PetshopTextField
import ru.teldevex.petshop.R

/**
 * The cart's promo-code field, in source form (PromoInputField.kt holds its compiled form, listed): the typed or applied
 * code with an apply / cancel button inside the field, a status line under it (hint, applied, or the error for a
 * rejected code) and, once a code is applied, its title and description. The button sends the shown code and state.
 */
@Composable
fun PromoInput(
    promoCodeItem: PromoCodeItem,
    onApplyAction: (String, PromoButtonState) -> Unit,
    onTextValueChangeAction: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = LocalColorScheme.current
    val dimensions = LocalDimensions.current
    val body = LocalTypography.current.body
    val promoCode = promoCodeItem.promoCode
    // A missing promo code becomes empty text, which hides the button and turns off the error
    // styling.
    val code = promoCode?.code ?: ""
    val buttonState = promoCodeItem.buttonState
    Column(modifier = modifier.fillMaxWidth().testTag("promocode_container")) {
        // The value comes only from promoCodeItem, and edits are only reported, so typed text
        // appears once the caller updates the item.
        PetshopTextField(
            value = code,
            onValueChange = onTextValueChangeAction,
            modifier = Modifier.fillMaxWidth(),
            // input is enabled only in APPLY state and while no request is loading
            enabled = buttonState == PromoButtonState.APPLY && !promoCodeItem.isLoading,
            isError = promoCodeItem.isError && code.isNotEmpty(),
            textStyle = if (buttonState == PromoButtonState.CANCEL) body.withTitleSmallStyle() else body,
            label = {
                val status = when {
                    // The error outranks the applied label: with isError and code "ABC", the error
                    // shows even in CANCEL state. With empty code, the hint shows even if isError
                    // is set.
                    promoCodeItem.isError && code.isNotEmpty() -> R.string.promo_code_error
                    buttonState == PromoButtonState.CANCEL -> R.string.promo_code_applied
                    else -> R.string.promo_code_hint
                }
                Text(stringResource(status))
            },
            trailingIcon = if (code.isEmpty()) null else {
                {
                    // APPLY wraps the surface colour in SolidColor, while CANCEL passes
                    // buttons.primary as it is; both go to background with the 4dp rounded shape.
                    val background = if (buttonState == PromoButtonState.APPLY) SolidColor(colors.buttons.surface) else colors.buttons.primary
                    // The fixed width and height keep the field's layout steady when the spinner
                    // replaces the label.
                    Box(
                        modifier = Modifier.padding(horizontal = dimensions.sizeDp12).size(dimensions.sizeDp77, dimensions.sizeDp28Alt)
                            .background(background, LocalShapes.current.roundedCorner4dp)
                            .clickable { onApplyAction(code, buttonState) },
                        contentAlignment = Alignment.Center,
                    ) {
                        // while loading, a spinner replaces the label in the same fixed-size box
                        if (promoCodeItem.isLoading) {
                            // The spinner's colour follows the button state in the same way as the
                            // fill.
                            CircularProgressIndicator(
                                modifier = Modifier.size(dimensions.sizeDp24),
                                color = if (buttonState == PromoButtonState.APPLY) colors.text.primary else colors.background,
                            )
                        } else {
                            // Both labels share this base; the state then adds headline styling
                            // for APPLY or display styling for CANCEL.
                            val style = body.withFontSize12().withSecondaryColor()
                            Text(
                                text = stringResource(if (buttonState == PromoButtonState.APPLY) R.string.promo_code_apply else R.string.promo_code_cancel),
                                style = if (buttonState == PromoButtonState.APPLY) style.withHeadlineLargeStyle() else style.withDisplayStyle(),
                            )
                        }
                    }
                }
            },
        )
        // the applied code's title (first letter capitalised, emphasised) and description
        if (buttonState == PromoButtonState.CANCEL) {
            Spacer(modifier = Modifier.height(dimensions.sizeDp9))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The accent tint and a null content description make the icon purely decorative.
                Image(painterResource(R.drawable.ic_promo_code), null, colorFilter = ColorFilter.tint(colors.icons.accent))
                Spacer(modifier = Modifier.width(dimensions.sizeDp6))
                val description = buildAnnotatedString {
                    withStyle(SpanStyle(color = colors.text.accent, fontWeight = body.withSecondaryColor().fontWeight)) {
                        // The title's first letter is uppercased, so "summer" becomes "Summer", in
                        // the accent colour with the secondary style's weight.
                        append(promoCode?.title?.replaceFirstChar { it.uppercaseChar() })
                    }
                    // A single space separates the title from the description.
                    append(" ")
                    append(promoCode?.description)
                }
                Text(description, modifier = Modifier.testTag("promocode_status_description_value"), style = body.withFontSize13())
            }
            // The spacer and a full-width divider close the applied block before any content below
            // it.
            Spacer(modifier = Modifier.height(dimensions.sizeDp16))
            DividerWithDefaults(Modifier.fillMaxWidth())
        }
    }
}
