/*
 * Renders a collapsible payment-method picker: DropdownMenu passes a PaymentState to
 * DropDownContent, whose header shows the current subtitle and whose body lists each PaymentValue
 * through DropdownItems. Nothing here changes isOpen or isSelected. Clicks leave only through
 * onHeaderClick and onItemClick, so the caller must supply a new PaymentState for the menu or the
 * selection to change. Each row is a ConstraintLayout whose radio button, title and logos are
 * placed by the constraint classes in this package, created under remember so they are kept across
 * recompositions while their keys stay equal.
 */
package app.dropdown

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayout
import app.autoorder.state.PaymentState
import app.autoorder.state.PaymentValue
import app.base.viewmodel.StringResources
import app.compose.lambda.Divider
import app.compose.lambda.ModelText
import app.compose.lambda.NetworkImage
import app.dropdown2.DropDownContent
import app.theme.LocalColors
import app.theme.LocalDimensions
import app.theme.LocalTypography
import app.theme.emphasized
import app.theme.withHeadlineStyle
import app.ui.util.clickableNoRipple
import app.ui.util.dropdownContainer
import checkout.model.Payment

/**
 * The header click is forwarded unchanged. expanded is taken straight from content.isOpen, and the
 * header's divider is requested only when content.isClickable is true.
 */
@Composable
fun DropdownMenu(
    content: PaymentState,
    onHeaderClick: () -> Unit,
    onItemClick: (PaymentValue) -> Unit,
) {
    // DropDownContent hands the header a progress value, which is wrapped in a lambda for
    // ModelText. The body starts with a full-width divider, so the first item is separated from
    // the header.
    DropDownContent(
        modifier = Modifier.fillMaxWidth().dropdownContainer(),
        expanded = content.isOpen,
        header = { progress ->
            ModelText(
                text = StringResources.get(R.string.title_payment_method),
                value = content.subtitle,
                hasDivider = content.isClickable,
                textStyle = LocalTypography.current.body.withHeadlineStyle().emphasized(),
                progress = { progress },
                onClick = onHeaderClick,
            )
        },
        content = {
            Divider(Modifier.fillMaxWidth())
            DropdownItems(items = content.items, onClick = onItemClick)
        },
    )
}

/**
 * Emits one clickable Column per payment, in list order; an empty list emits nothing. Tapping
 * anywhere in a row, or on its radio button, reports that row's PaymentValue through onClick. The
 * checked state comes only from item.isSelected.
 */
@Composable
fun ColumnScope.DropdownItems(
    items: List<PaymentValue>,
    onClick: (PaymentValue) -> Unit,
) {
    items.forEachIndexed { index, item ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickableNoRipple(onClick = { onClick(item) })
                .padding(
                    start = LocalDimensions.current.padding,
                    top = LocalDimensions.current.padding,
                ),
        ) {
            // The end padding here, the start and top padding on the Column and the Spacer below
            // together inset the row's content.
            ConstraintLayout(modifier = Modifier.padding(end = LocalDimensions.current.padding)) {
                // The radio button sits at the parent's top-start. The title sits 8dp to its
                // right, centred on it vertically. The logo row sits 8dp under the title, aligned
                // to the title's start.
                val radioRef = createRef()
                val titleRef = createRef()
                val logosRef = createRef()

                // remember keyed on onClick and item returns the same ItemClickAction while both
                // keys stay equal, so the RadioButton gets the same onClick instance across
                // recompositions.
                RadioButton(
                    selected = item.isSelected,
                    colors = RadioButtonDefaults.colors(
                        selectedColor = LocalColors.current.control.active,
                        unselectedColor = LocalColors.current.control.inactive,
                    ),
                    modifier = Modifier
                        .size(LocalDimensions.current.radioButtonSize)
                        .constrainAs(radioRef, StartTopConstraint),
                    onClick = remember(onClick, item) { ItemClickAction(onClick, item) },
                )

                // A null title is shown as empty text rather than failing.
                Text(
                    text = item.payment.title.orEmpty(),
                    style = LocalTypography.current.body,
                    modifier = Modifier.constrainAs(titleRef, remember(radioRef) { EndStartConstraint(radioRef) }),
                )

                // LocalInspectionMode is true in tooling previews, where the fixed drawable list
                // is drawn instead of item.payment.logoUrls. At runtime a payment whose logoUrls
                // is empty gets no logo row, and logosRef is left unused.
                if (LocalInspectionMode.current) {
                    // In previews, show bundled logos instead of loading remote images
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.iconSize),
                        modifier = Modifier.constrainAs(logosRef, remember(titleRef) { EndBottomConstraint(titleRef) }),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The drawable ids are used as given. Each image is iconSize tall, and the
                        // same iconSize is also the gap between images.
                        listOf(2131165594, 2131165591, 2131165593, 2131165592).forEach { drawableId ->
                            Image(
                                painter = painterResource(drawableId),
                                contentDescription = null,
                                modifier = Modifier.height(LocalDimensions.current.iconSize),
                            )
                        }
                    }
                } else if (item.payment.logoUrls.isNotEmpty()) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.iconSize),
                        modifier = Modifier.constrainAs(logosRef, remember(titleRef) { EndBottomConstraintAlt(titleRef) }),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Adds one NetworkImage per URL, in list order, each at iconSize height.
                        item.payment.logoUrls.forEach { url ->
                            NetworkImage(url, Modifier.height(LocalDimensions.current.iconSize))
                        }
                    }
                }
            }
            // Adds bottom spacing equal to the top padding, placed before the divider so the
            // divider sits at the row's bottom edge.
            Spacer(modifier = Modifier.height(LocalDimensions.current.padding))
            // Dividers go only between rows. With two items, index 0 gets one and index 1, the
            // lastIndex, does not, so the last row has no trailing line.
            if (index != items.lastIndex) {
                Divider(Modifier.fillMaxWidth())
            }
        }
    }
}

/**
 * Sample state with the dropdown open and clickable, and two entries that both use Payment.ALL;
 * only the first is selected and default. Its subtitle is fixed text, not derived from the items.
 */
val defaultContent =
    PaymentState(
        isClickable = true,
        isOpen = true,
        subtitle = "Картой при получении",
        items = listOf(
            PaymentValue(
                payment = Payment.ALL,
                isSelected = true,
                isDefault = true,
            ),
            PaymentValue(
                payment = Payment.ALL,
                isSelected = false,
                isDefault = false,
            ),
        ),
    )
