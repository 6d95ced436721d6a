package app.petshop.bonuses

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.R

/** A bonus amount with the bonus icon, both in the text's colour (the order card's bonuses). */
@Composable
fun BonusesRow(bonuses: String, textStyle: TextStyle) = BonusesText(bonuses, textStyle, textStyle.color)

/** A bonus amount as text followed by the bonus icon in [color]. */
@Composable
fun BonusesText(
    bonuses: String,
    textStyle: TextStyle,
    color: Color,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(text = bonuses, style = textStyle)
        Spacer(modifier = Modifier.width(4.dp))
        Icon(painter = painterResource(R.drawable.ic_bonus_inline), contentDescription = null, tint = color, modifier = Modifier.size(14.dp))
    }
}
