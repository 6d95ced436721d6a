/*
 * Renders one auto-order card from an AutoOrdersState and reports taps through the action callback
 * as AutoOrderEvent values that carry the state id. The column stacks a header icon and title, a
 * subtitle coloured by status, an optional order block, a product image row, an optional address
 * line, and then up to three buttons. Each optional section brings its own trailing spacer, so the
 * gaps stay even when a section is hidden. The card reads only from state, and every change goes
 * back out through action.
 */
package app.petshop.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import app.autoorder5.AutoOrderEvent
import app.autoorder6.AutoOrderViewStatus
import app.autoorder6.AutoOrdersState
import app.petshop.bonuses.ProductImageRow
import app.petshop.bonuses.ImageConfiguration as ProductImageRowStyle // app.petshop.bonuses.ProductImageRowStyle
import app.theme.AppTheme
import app.theme.CompositionLocals
import app.theme.withAccentColor
import app.theme.withCaptionStyle
import app.theme.withEmphasis
import app.theme.withLightColor
import app.theme.withGrayColor as withMutedColor
import app.theme.withTitleMediumStyle
import app.ui.wrapper.ClickableSurface as PetshopGradientButton
import androidx.compose.material3.HorizontalDivider as AppDivider
import androidx.compose.material3.CircularProgressIndicator as LoadingIndicator
import app.common.StableList
import app.ui.wrapper.defaultButtonColors

@Composable
fun ActionCard(
    state: AutoOrdersState,
    action: (AutoOrderEvent) -> Unit,
) {
    // The rounded background is applied before the padding, so the padding falls inside the
    // coloured area and the content does not touch the rounded edge.
    Column(
        modifier = Modifier.fillMaxWidth()
            .background(AppTheme.colors.background, AppTheme.shapes.roundedCorner12dp)
            .padding(vertical = AppTheme.dimensions.sizeDp14, horizontal = AppTheme.dimensions.sizeDp12)
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // This is a decorative image. With a null contentDescription, accessibility services
            // do not announce it.
            Image(
                imageVector = ImageVector.vectorResource(id = 2131165502),
                contentDescription = null,
                modifier = Modifier.size(AppTheme.dimensions.sizeDp24)
            )
            Spacer(modifier = Modifier.width(AppTheme.dimensions.sizeDp8))
            Text(
                text = state.title,
                style = AppTheme.typography.title.withLightColor().withTitleMediumStyle()
            )
        }

        val subtitleStyle = AppTheme.typography.body.withCaptionStyle()
        // The status is read once here and used twice: for the subtitle colour, and further down
        // to decide whether the edit button appears.
        val status = state.status
        // The subtitle colour follows the order status.
        Text(
            text = state.subtitle,
            style = if (status == AutoOrderViewStatus.Active) {
                subtitleStyle.withAccentColor()
            } else {
                subtitleStyle.withMutedColor()
            }
        )
        Spacer(modifier = Modifier.height(AppTheme.dimensions.sizeDp12))
        // The equal spacers above and below the divider give the same 12dp-token gap on both
        // sides.
        AppDivider(modifier = Modifier.fillMaxWidth())
        Spacer(modifier = Modifier.height(AppTheme.dimensions.sizeDp12))

        // Both fields must be non-null. If either one is missing, the whole order block and its
        // spacer are left out.
        if (state.orderTitle != null && state.orderSubtitle != null) {
            Text(
                text = state.orderTitle,
                style = AppTheme.typography.body.withCaptionStyle().withAccentColor()
            )

            Text(
                text = state.orderSubtitle,
                style = AppTheme.typography.title.withLightColor().withTitleMediumStyle()
            )
            Spacer(modifier = Modifier.height(AppTheme.dimensions.sizeDp12))
        }

        ProductImageRow(
            products = StableList(state.products),
            imageConfiguration = ProductImageRowStyle.rememberImageConfiguration(6, AppTheme.dimensions.productImageSize), // style = ProductImageRowStyle.create(6, ...)
        )
        Spacer(modifier = Modifier.height(AppTheme.dimensions.sizeDp12))
        AppDivider(modifier = Modifier.fillMaxWidth())
        Spacer(modifier = Modifier.height(AppTheme.dimensions.sizeDp12))

        if (state.address != null) {
            // Top alignment keeps the pin icon level with the first line when a long address wraps
            // onto several lines.
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
                Icon(
                    imageVector = ImageVector.vectorResource(id = 2131165552),
                    contentDescription = null,
                    modifier = Modifier.size(AppTheme.dimensions.sizeDp14),
                    tint = AppTheme.colors.icons.accent
                )
                Spacer(modifier = Modifier.width(AppTheme.dimensions.sizeDp8))
                Text(
                    text = state.address,
                    style = AppTheme.typography.body.withCaptionStyle().withEmphasis()
                )
            }
            Spacer(modifier = Modifier.height(AppTheme.dimensions.sizeDp12))
        }

        // The price check comes first. For example, a NotActive state that has a price shows the
        // remove button and no edit button. The edit button appears only when the price is null
        // and the status is NotActive.
        if (state.price != null) {
            PetshopGradientButton(
                onClick = { action(AutoOrderEvent.ItemRemove(state.id)) },
                modifier = Modifier.defaultMinSize(minHeight = AppTheme.dimensions.sizeDp48),
            ) {
                // A loading indicator replaces the label while a request runs.
                if (state.isLoading) {
                    LoadingIndicator()
                } else {
                    // The price is already a string in the state and is shown as it is, with no
                    // formatting here.
                    Text(text = state.price)
                }
            }
            Spacer(modifier = Modifier.height(AppTheme.dimensions.sizeDp12))
        } else if (status == AutoOrderViewStatus.NotActive) {
            PetshopGradientButton(
                onClick = { action(AutoOrderEvent.ItemEdit(state.id)) },
                modifier = Modifier.defaultMinSize(minHeight = AppTheme.dimensions.sizeDp48),
            ) {
                if (state.isLoading) {
                    LoadingIndicator()
                } else {
                    Icon(
                        imageVector = ImageVector.vectorResource(id = 2131165620),
                        contentDescription = null
                    )
                    Spacer(modifier = Modifier.width(CompositionLocals.dimensions.current.sizeDp8))
                    Text(text = stringResource(id = 2131820775))
                }
            }
            Spacer(modifier = Modifier.height(AppTheme.dimensions.sizeDp12))
        }

        // This is the only button disabled while a request is loading. The remove and edit buttons
        // pass no enabled flag and only swap their content for the indicator.
        PetshopGradientButton(
            enabled = !state.isLoading,
            colors = defaultButtonColors(contentColor = AppTheme.colors.text.secondary),
            modifier = Modifier.defaultMinSize(minHeight = AppTheme.dimensions.sizeDp48),
            onClick = { action(AutoOrderEvent.ItemClick(state.id)) },
        ) {
            // The label comes from PrimaryButtonLabel, which receives this content lambda's
            // receiver.
            PrimaryButtonLabel.labelContent(this)
        }
    }
}
