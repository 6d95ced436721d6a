/*
 * Shows every InfoChip constant as a clickable card in a horizontal lazy row and reports the
 * tapped constant through onChipClick. Each card's label is picked from the constant's ordinal, so
 * the label table and the enum's declaration order must stay in step.
 */
package app.productdetail.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import information.Information as InfoChip
import app.theme.LocalDimensions
import app.theme.LocalShapes
import app.theme.LocalTypography
import app.theme.chipStyle
import app.theme.labelStyle
import androidx.compose.material3.Card as PetshopChoiceCard
import androidx.compose.ui.res.stringResource

@Composable
fun ChipRow(
    modifier: Modifier = Modifier,
    onChipClick: (InfoChip) -> Unit,
) {
    // Cards are separated by a sizeDp8 gap, and the horizontal content padding keeps the first and
    // last card inset from the edges.
    LazyRow(
        modifier = modifier,
        state = rememberLazyListState(),
        horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.sizeDp8),
        contentPadding = PaddingValues(horizontal = LocalDimensions.current.sizeDp16),
    ) {
        // Both the card and its title carry fixed test tags, so every chip shares the same tags
        // and tests must tell them apart by position or text.
        items(InfoChip.values()) { chip ->
            PetshopChoiceCard(
                onClick = { onChipClick(chip) },
                modifier = Modifier.semantics { testTag = "more_information_chip" },
                shape = LocalShapes.current.roundedCorner12dp,
            ) {
                // Label text resource per chip, by declaration order
                val labelRes = when (chip.ordinal) {
                    // Ordinals 0 to 5 are mapped; a seventh constant would reach the else branch
                    // and throw during composition, and reordering constants swaps their labels.
                    0 -> 2131821066
                    1 -> 2131821067
                    2 -> 2131821065
                    3 -> 2131821310
                    4 -> 2131821435
                    5 -> 2131821388
                    else -> throw NoWhenBranchMatchedException()
                }
                Text(
                    text = stringResource(labelRes),
                    style = LocalTypography.current.body.labelStyle().chipStyle(),
                    modifier = Modifier
                        .padding(horizontal = LocalDimensions.current.sizeDp12)
                        .padding(
                            top = LocalDimensions.current.sizeDp8,
                            bottom = LocalDimensions.current.sizeDp8,
                        )
                        .semantics { testTag = "more_information_chip_title_value" },
                )
            }
        }
    }
}
