/*
 * Composable helpers that choose the label for a price-reduction reason and the text color for a
 * selected or unselected price. Labels come from string resources and colors from the current
 * color scheme.
 */
package pricing

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.theme.CompositionLocals
import ru.teldevex.petshop.R
import ru.teldevex.petshop.network.models.type.ReducePriceReasonType

@Composable
internal fun getReducePriceReasonText(reason: ReducePriceReasonType?): String =
    when (reason) {
        ReducePriceReasonType.EXPIRATION -> stringResource(R.string.reduce_reason_expires)
        // A missing reason falls back to the default label.
        null -> stringResource(R.string.reduce_reason_default)
        // ТУТ НУЖНО ДОБАВЛЯТЬ СЮДА ВЕТКИ НА НОВЫЕ ПРИЧИНЫ СНИЖЕНИЯ ЦЕНЫ

    }

@Composable
internal fun getReducePriceColor(isSelected: Boolean): Color =
    if (isSelected) {
        CompositionLocals.LocalColorScheme.current.text.primary
    } else {
        CompositionLocals.LocalColorScheme.current.text.secondary
    }
