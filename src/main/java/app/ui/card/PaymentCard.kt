/*
 * Shows the bonus card as a clickable card with a title, the card number and the balance; a tap
 * anywhere on the card calls onReplace.
 */
package app.ui.card

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import app.theme.headerStyle
import ru.teldevex.petshop.R

/** The user's bonus card on the More screen: its number and bonus balance; a tap calls [onReplace] (opens the card). */
@Composable
fun PaymentCard(cardNumber: String, bonuses: Int, onReplace: () -> Unit, modifier: Modifier = Modifier) {
    // The test tag lets UI tests find the card.
    Card(onClick = onReplace, modifier = modifier.fillMaxWidth().testTag("more_bonus_card")) {
        Column(modifier = Modifier.padding(AppTheme.dimensions.sizeDp16)) {
            Text(text = stringResource(R.string.bonus_card_title), style = AppTheme.typography.body)
            Text(text = cardNumber, style = AppTheme.typography.title.headerStyle())
            // bonuses is passed twice: once as the count that picks the plural form and once as
            // the format argument. So 5 both selects the form for five and prints 5.
            Text(text = pluralStringResource(R.plurals.bonus_card_bonuses, bonuses, bonuses), style = AppTheme.typography.body)
        }
    }
}
