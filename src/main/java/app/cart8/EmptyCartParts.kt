package app.cart8

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.theme.Colors
import app.theme.Dimensions

/**
 * The empty cart's list parts (EmptyCartHeaderItem, EmptyCartLazyContent) under the names they read; the decompiled
 * singletons hold them: the button's label, the coloured stripe above the suggestions, the gap after them.
 * Written from its callers.
 */
internal object EmptyCartScreenComposables {
    val buttonContent: @Composable RowScope.() -> Unit = GradientButtonComposables.GradientButtonLabelLambda
    val dividerContent: @Composable LazyItemScope.() -> Unit = ItemSpacerComposables.ItemSpacerColoredLambda
    val footerContent: @Composable LazyItemScope.() -> Unit = ItemSpacerComposables.ItemSpacerLambda
}

/**
 * Whether the list shows its last item (snapshotFlow's source in EmptyCartScreenContent: the next suggestions page is
 * asked for when it turns true). [offset] items before the end count as the end.
 */
internal class ListStateFlag(private val listState: LazyListState, private val offset: Int) : () -> Boolean {
    override fun invoke(): Boolean {
        val info = listState.layoutInfo
        val last = info.visibleItemsInfo.lastOrNull()?.index ?: return false
        return last >= info.totalItemsCount - 1 - offset
    }
}

/** The empty cart's spacings as its parts name them. */
internal val Dimensions.sectionSpacing: Dp get() = sizeDp24
internal val Dimensions.contentPadding: Dp get() = sizeDp16
internal val Dimensions.item: Dp get() = sizeDp16
internal val Dimensions.padding: Dp get() = sizeDp8

/** The stripe's colour: the theme's soft line-and-background colour. */
internal val Colors.primary: Color get() = linesAndBackground.soft
