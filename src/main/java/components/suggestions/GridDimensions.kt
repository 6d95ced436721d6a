package components.suggestions

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.Dimensions

/** The suggestion grid's spacings as SimilarGoodsSection names them: the gap above a row and a card's height. */
internal val Dimensions.gridRowTopPadding: Dp get() = sizeDp16
internal val Dimensions.productCardHeight: Dp get() = 320.dp
