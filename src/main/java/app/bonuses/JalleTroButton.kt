/*
 * Shows one of three bonus views inside a Box that exposes test tags as resource ids. A bonusValue
 * of zero or less shows the plain icon row. Otherwise a positive bonusCount shows a clickable
 * count row, and any other count shows the value cards. Both clickable views pass bonusValue,
 * bonusCount and bonusIndex, in that order, to jalleTroClickAction.
 */
package app.bonuses

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import app.bonuses.ui.BonusIconRow
import app.bonuses.ui.BonusValueCards
import app.bonuses.ui.ClickableInfoRow

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun JalleTroButton(
    bonusValue: Int,
    bonusCount: Int,
    bonusIndex: Int,
    jalleTroClickAction: (clickedVolume: Int, wholeValue: Int, monthlyValue: Int) -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.semantics(mergeDescendants = false) { testTagsAsResourceId = true }
    ) {
        // The value check comes first, so bonusValue 0 with bonusCount 3 still gets the icon row.
        when {
            bonusValue <= 0 -> BonusIconRow()
            bonusCount > 0 -> {
                ClickableInfoRow(
                    value = bonusCount.toString(),
                    onClick = { jalleTroClickAction(bonusValue, bonusCount, bonusIndex) }
                )
            }
            else -> BonusValueCards(
                value = bonusValue.toString(),
                onClick = { jalleTroClickAction(bonusValue, bonusCount, bonusIndex) }
            )
        }
    }
}
