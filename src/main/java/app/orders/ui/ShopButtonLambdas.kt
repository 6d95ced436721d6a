/*
 * Holds four composable RowScope lambdas that are passed as button content. Each one shows a
 * localized string as Text in the button typography at font size 13. Each also attaches a
 * semantics modifier whose test tag comes from an index-based tag setter.
 */
package app.orders.ui

import actions.StringSemanticsSetter
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import app.R
import app.base.viewmodel.string
import app.theme.LocalTypography
import app.theme.withFontSize13
import petshop.ui.common.TagSemanticsSetter

// Content shown inside the outlined petshop buttons.
object ShopButtonLambdas {

    /**
     * remember keeps one PetshopSemanticsTagLambda per call site across recompositions, and index
     * 0 sets the order-history header tag. The false argument leaves this Text's semantics
     * unmerged with its descendants.
     */
    val firstButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = string(R.string.choice_item_bottom_menu),
            modifier = Modifier.semantics(false, remember { PetshopSemanticsTagLambda(0) }),
            style = LocalTypography.current.button.withFontSize13()
        )
    }

    /**
     * FavoritesSemanticsTagLambda(0) resolves to the favorites header tag, and remember keeps the
     * instance stable between recompositions.
     */
    val secondButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = string(R.string.common_word_favorites),
            modifier = Modifier.semantics(false, remember { FavoritesSemanticsTagLambda(0) }),
            style = LocalTypography.current.button.withFontSize13()
        )
    }

    /**
     * The tag setter is built once per composition slot through remember, just as in the two
     * lambdas above.
     */
    val thirdButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = string(R.string.orders_screen_title),
            modifier = Modifier.semantics(false, remember { TagSemanticsSetter(1) }),
            style = LocalTypography.current.button.withFontSize13()
        )
    }

    val fourthButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = string(R.string.orders_list_tab),
            modifier = Modifier.semantics(false, remember { StringSemanticsSetter(1) }),
            style = LocalTypography.current.button.withFontSize13()
        )
    }
}
