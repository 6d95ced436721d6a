package app.cart9

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import app.theme.LocalTypography
import app.ui.modifier.appClickable
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Dp
import app.R
import app.cart3.CartProduct
import app.cart6.CartListItem
import app.cart6.CartProductCardActions
import app.cart6.Engraving
import app.product5.Product
import app.product5.ProductBase
import app.productstate.ProductState
import app.theme.Dimensions
import app.theme.LocalDimensions
import app.ui.textfield.PetshopTextField

/**
 * A cart row's frame (CartProduct): the picture on the left; on the right the info with the top action (favourite or
 * notify) beside it, then the bottom actions (counter or button, delete); under them the engraving and the footer.
 * Written from its caller.
 */
@Composable
fun CartProductLayout(
    modifier: Modifier,
    image: @Composable () -> Unit,
    topAction: @Composable () -> Unit,
    info: @Composable ColumnScope.() -> Unit,
    bottomActions: @Composable () -> Unit,
    engraving: @Composable ColumnScope.() -> Unit,
    footer: @Composable ColumnScope.() -> Unit,
) {
    val dimensions = LocalDimensions.current
    Column(modifier = modifier.padding(top = dimensions.spacingM)) {
        Row(modifier = Modifier.padding(start = dimensions.spacingM)) {
            image()
            Spacer(Modifier.width(dimensions.spacingM))
            Column(modifier = Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.Top) {
                    Column(modifier = Modifier.weight(1f), content = info)
                    topAction()
                }
                Spacer(Modifier.height(dimensions.spacingS))
                bottomActions()
            }
        }
        Column(modifier = Modifier.fillMaxWidth().padding(start = dimensions.spacingM), content = engraving)
        footer()
    }
}

/**
 * The lines engraved on a cart row's product, each in a field of its own (the listed EngravingFields' lines, drawn with
 * the app's text field): [onChange] gets a line's typed text and its index, the keyboard's Done confirms the lines
 * ([onCheckedChange] true), a line's clear icon empties it. [onEdit] is the add-line button's (shown while a line is hidden).
 */
@Composable
fun CartProductEngraving(
    engraving: Engraving,
    onChange: (text: String, line: Int) -> Unit,
    onEdit: () -> Unit,
    onCheckedChange: (isChecked: Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    val focusManager = LocalFocusManager.current
    Column(modifier = modifier) {
        engraving.lines.filter { it.isVisible }.forEachIndexed { index, line ->
            PetshopTextField(
                value = line.value,
                onValueChange = { onChange(it, index) },
                modifier = Modifier.fillMaxWidth(),
                isError = line.isError,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus(); onCheckedChange(true) }),
                label = { Text(stringResource(R.string.cart_engraving_line_title, index + 1, line.maxSymbols)) },
                // (EngravingFields) the clear icon of a line with text
                trailingIcon = if (line.value.isBlank()) null else {
                    { Icon(painterResource(R.drawable.ic_clear_input), null, Modifier.size(LocalDimensions.current.sizeDp24).clip(CircleShape).appClickable(onClick = { onChange("", index) })) }
                },
            )
        }
        // (EngravingFields) the add-line button below the fields: the next hidden line shows
        if (engraving.isAddFieldButtonVisible) {
            Spacer(modifier = Modifier.height(LocalDimensions.current.sizeDp8))
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.appClickable(onClick = onEdit).semantics { role = Role.Button },
            ) {
                Icon(painterResource(R.drawable.ic_plus), null, Modifier.size(LocalDimensions.current.sizeDp16))
                Spacer(modifier = Modifier.width(LocalDimensions.current.sizeDp8))
                Text(stringResource(R.string.cart_add_new_engraving_field_title), style = LocalTypography.current.body)
            }
        }
    }
}

/** The row's spelling of the card's afterEngravingLineValueChange: [text] typed in the engraving's [line]. */
fun CartProductCardActions.onEngravingChange(state: ProductState, product: CartListItem.Product, text: String, line: Int) =
    afterEngravingLineValueChange(state.id, line, text, line)

/** The row's spelling of the card's afterEngravingLineFocusRemove: the engraving's lines confirmed (checked). */
fun CartProductCardActions.onEngravingCheckedChange(state: ProductState, product: CartListItem.Product, isChecked: Boolean) {
    if (isChecked) afterEngravingLineFocusRemove(state.id, product.engraving?.id ?: 0, 0)
}

/** The theme's spacings as the cart row names them. */
internal val Dimensions.spacingS: Dp get() = sizeDp8
internal val Dimensions.spacingM: Dp get() = sizeDp12
internal val Dimensions.spacingL: Dp get() = sizeDp16
internal val Dimensions.spacingXl: Dp get() = sizeDp24
internal val Dimensions.buttonHeight: Dp get() = sizeDp40

/** The product's pictures (its thumbnails). */
internal val Product.images: List<String> get() = thumbnails

/** The cart line's variant: its stock says whether it can be had. */
internal val Product.availability: ProductBase get() = productBaseInfo

/** A line the server changed (amount or price) carries a note. */
internal val CartProduct.showNotice: Boolean get() = isChanged

/** The counter works while the line is neither being updated nor removed. */
internal val CartListItem.Product.isCounterEnabled: Boolean get() = !isLoading && !isDeleted

/** The row's button works while the line is not being updated. */
internal val CartListItem.Product.isActionEnabled: Boolean get() = !isLoading
