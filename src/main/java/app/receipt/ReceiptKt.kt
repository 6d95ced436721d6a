/*
 * Renders a receipt summary with Jetpack Compose: the sum, a products line with count and weight,
 * optional discount, bonus and delivery rows, and the total to pay. ReceiptContent reads each
 * value from ReceiptInfo and formats it through DayOfWeekConverter. It lays every line out with
 * ReceiptRow, putting ReceiptLabel on one side and ReceiptValue or BonusesText on the other. The
 * withDivider flag drives both loadingPlaceholder on the column and the ErrorTagSetter drawn over
 * it. The file-level opt-in is required because testTagsAsResourceId is an experimental Compose UI
 * API.
 */
@file:OptIn(ExperimentalComposeUiApi::class)

package app.receipt

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.petshop.bonuses.BonusesText
import app.cart3.ReceiptInfo
import app.theme.AppTheme as Theme
import app.format.DayOfWeekConverter
import modifiers.loadingPlaceholder
import app.ui.loader.Loader as ErrorTagSetter
import ru.teldevex.petshop.network.models.type.LegacyOrderType
import app.theme.CompositionLocals
import app.theme.TypographyKt

/**
 * Optional rows add their own spacer inside the same branch, so an omitted row leaves no gap;
 * orderType only affects which debited-bonus amount is read.
 */
@Composable
fun ReceiptContent(
	receipt: ReceiptInfo,
	withDivider: Boolean,
	orderType: LegacyOrderType,
	modifier: Modifier = Modifier,
) {
	// Resolved once and passed to every price formatter as its fallback text.
	val notSpecified = stringResource(Theme.strings.notSpecified)
	// The indicator shown while loading is drawn centered over the receipt content
	Box(
		modifier = modifier.fillMaxWidth(),
		contentAlignment = Alignment.Center,
	) {
		// The modifier passed in is applied only to the Box, so any padding or size in it takes
		// effect once.
		Column(
			modifier = Modifier
				.fillMaxWidth()
				.loadingPlaceholder(withDivider),
		) {
			// The sum row has no condition and is always drawn first.
			ReceiptRow {
				ReceiptLabel(text = stringResource(Theme.strings.sum))
				ReceiptValue(text = DayOfWeekConverter.formatPrice(receipt.preliminaryPrice, notSpecified))
			}
			Spacer(modifier = Modifier.height(Theme.dimens.sizeDp16))
			// The count is passed twice: once to pick the plural form and once as the format
			// argument. For example, 3 selects the plural form for 3 and substitutes 3 into it.
			val productsHeader = LocalContext.current.resources.getQuantityString(
				Theme.strings.receiptProductsHeader,
				receipt.productsCount,
				receipt.productsCount,
			)
			val approximate = stringResource(Theme.strings.approximate)
			val kilogram = stringResource(Theme.strings.kilogram)
			// Produces the header, a comma, and the weight formatted with the kilogram and
			// approximate strings.
			val productsTitle = buildString {
				append(productsHeader)
				append(", ")
				append(DayOfWeekConverter.formatWeight(receipt.totalWeight, kilogram, approximate))
			}
			val productsTitleTextStyle = TypographyKt.withSecondaryColor(TypographyKt.smallSize(Theme.textStyles.body))
			val padding = Modifier.padding(horizontal = Theme.dimens.horizontalPadding)
			Text(
				text = productsTitle,
				modifier = padding.semantics { testTagsAsResourceId = true },
				style = productsTitleTextStyle,
			)

			// The formatter returns null in some cases, and then neither the spacer nor the
			// promotions row is drawn; the same pattern repeats for auto-order and promo code.
			DayOfWeekConverter.formatSignedPrice(notSpecified, receipt.promotionsDiscount, "-")?.let { formattedDiscount ->
				Spacer(modifier = Modifier.height(Theme.dimens.sizeDp8))
				ReceiptRow {
					ReceiptLabel(text = stringResource(Theme.strings.promotions))
					ReceiptValue(formattedDiscount)
				}
			}

			DayOfWeekConverter.formatSignedPrice(notSpecified, receipt.autoOrderDiscount, "-")?.let { formattedDiscount ->
				Spacer(modifier = Modifier.height(Theme.dimens.sizeDp8))
				ReceiptRow {
					ReceiptLabel(text = stringResource(Theme.strings.autoOrder))
					ReceiptValue(formattedDiscount)
				}
			}

			DayOfWeekConverter.formatSignedPrice(notSpecified, receipt.promocodeDiscount, "-")?.let { formattedDiscount ->
				Spacer(modifier = Modifier.height(Theme.dimens.sizeDp8))
				ReceiptRow {
					ReceiptLabel(text = stringResource(Theme.strings.promocode))
					ReceiptValue(formattedDiscount)
				}
			}

			// Used bonuses show only when positive and carry a "-" sign. If the formatter returns
			// null, "0" is shown.
			if (receipt.usedBonuses > 0) {
				Spacer(modifier = Modifier.height(Theme.dimens.sizeDp8))
				ReceiptRow {
					ReceiptLabel(text = stringResource(Theme.strings.usedBonuses))
					val usedBonusesAmount = receipt.usedBonuses.let { DayOfWeekConverter.formatSignedBonuses(it, "-") ?: "0" }
					BonusesText(
						bonuses = usedBonusesAmount,
						textStyle = TypographyKt.withAccentColor(TypographyKt.mediumWeight(CompositionLocals.LocalTypography.current.body)),
						color = CompositionLocals.LocalColors.current.bonuses.icon,
					)
				}
			}

			// Auto orders read the auto-order debited amount; every other order type reads the
			// regular one.
			val debitedBonuses = if (orderType == LegacyOrderType.AUTO) {
				receipt.debitedBonusesAutoOrder
			} else {
				receipt.debitedBonuses
			}
			// The amount is nullable, so both the null check and the greater-than-zero test must
			// pass before the "+" row is drawn.
			if (debitedBonuses != null && debitedBonuses > 0) {
				Spacer(modifier = Modifier.height(Theme.dimens.sizeDp8))
				ReceiptRow {
					ReceiptLabel(text = stringResource(Theme.strings.debitedBonuses))
					BonusesText(
						bonuses = DayOfWeekConverter.formatSignedBonuses(debitedBonuses, "+") ?: "0",
						textStyle = TypographyKt.withAccentColor(TypographyKt.mediumWeight(CompositionLocals.LocalTypography.current.body)),
						color = CompositionLocals.LocalColors.current.bonuses.icon,
					)
				}
			}

			// The row is drawn whenever a delivery cost is present. A cost of 0 or less counts as
			// free: for example, 0 shows the delivery string in the positive colour, while 150
			// shows 150 formatted as a price.
			receipt.deliveryCost?.let { formattedDiscount ->
				val freeDeliveryCost = formattedDiscount <= 0
				Spacer(modifier = Modifier.height(Theme.dimens.sizeDp8))
				ReceiptRow {
					ReceiptLabel(text = stringResource(Theme.strings.deliveryHeader))
					ReceiptValue(
						text = if (freeDeliveryCost) {
							stringResource(Theme.strings.delivery)
						} else {
							// If this yields null, the delivery string is used, so the value text
							// is never null.
							receipt.deliveryCost?.let { DayOfWeekConverter.formatPrice(it, notSpecified) }
								?: stringResource(Theme.strings.delivery)
						},
						style = if (freeDeliveryCost) {
							TypographyKt.withPositiveColor(TypographyKt.mediumWeight(TypographyKt.normalSize(CompositionLocals.LocalTypography.current.body)))
						} else {
							TypographyKt.mediumWeight(TypographyKt.normalSize(CompositionLocals.LocalTypography.current.body))
						},
					)
				}
			}

			// Passing null as the sign formats the total without a prefix. The divider and the
			// payment row appear together, only when a formatted total comes back.
			DayOfWeekConverter.formatSignedPrice(notSpecified, receipt.totalPrice, null)?.let { formattedDiscount ->
				val dividerColor = Theme.colors.lines.primary
				Divider(
					modifier = Modifier.padding(
						start = Theme.dimens.sizeDp10,
						top = Theme.dimens.horizontalPadding,
						bottom = Theme.dimens.horizontalPadding,
					),
					thickness = 1.dp,
					color = dividerColor,
				)
				ReceiptRow {
					ReceiptLabel(
						text = stringResource(Theme.strings.paymentRowTitle),
						style = TypographyKt.mediumWeight(TypographyKt.largeSize(CompositionLocals.LocalTypography.current.body)),
					)
					ReceiptValue(
						text = formattedDiscount,
						style = TypographyKt.mediumWeight(TypographyKt.largeSize(CompositionLocals.LocalTypography.current.body)),
					)
				}
			}
		}

		// Drawn after the Column inside the same Box, so it sits on top of the receipt.
		if (withDivider) {
			ErrorTagSetter()
		}
	}
}

/**
 * Spreads its children across the full width with SpaceBetween, so a label goes to the start and a
 * value to the end. The row is vertically centred and padded horizontally by the theme's
 * horizontal padding.
 */
@Composable
fun ReceiptRow(
	content: @Composable (RowScope.() -> Unit),
) = Row(
	modifier = Modifier
		.fillMaxWidth()
		.padding(horizontal = CompositionLocals.LocalDimensions.current.horizontalPadding)
		.semantics { testTagsAsResourceId = true },
	horizontalArrangement = Arrangement.SpaceBetween,
	verticalAlignment = Alignment.CenterVertically,
) {
	content()
}

/**
 * Left-hand text of a receipt row; the default style is the body style at normal size, and callers
 * such as the payment row override it.
 */
@Composable
fun ReceiptLabel(
	text: String,
	modifier: Modifier = Modifier,
	style: TextStyle = TypographyKt.normalSize(CompositionLocals.LocalTypography.current.body),
) = Text(
	text = text,
	modifier = modifier.semantics { testTagsAsResourceId = true },
	style = style,
)

/**
 * Right-hand text of a receipt row; the default style adds medium weight to the label's
 * normal-size body style, so values stand out from labels.
 */
@Composable
fun ReceiptValue(
	text: String,
	modifier: Modifier = Modifier,
	style: TextStyle = TypographyKt.mediumWeight(TypographyKt.normalSize(CompositionLocals.LocalTypography.current.body)),
) = Text(
	text = text,
	modifier = modifier.semantics { testTagsAsResourceId = true },
	style = style,
)
