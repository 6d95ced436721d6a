/*
 * Emits the empty-cart header as the content of one lazy-list item: a tagged title, then a
 * gradient button that reports a cart action, with spacing taken from the theme dimensions.
 */
package app.cart8

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import app.cart10.CartAction
import clicks.ActionTrigger
import app.ui.button.AppGradientButton as GradientButton
import app.theme.CompositionLocals

@Composable
internal fun LazyItemScope.EmptyCartHeaderItem(onAction: (CartAction) -> Unit) {
    // Section-sized spacers open and close the block, while a content-padding spacer separates the
    // title from the button.
    Spacer(Modifier.height(CompositionLocals.LocalDimensions.current.sectionSpacing))
    Text(
        text = stringResource(2131820798),
        modifier = Modifier
            .padding(horizontal = CompositionLocals.LocalDimensions.current.contentPadding)
            .semantics(mergeDescendants = false, properties = EmptyCartTitleSemantics),
        style = CompositionLocals.LocalTypography.current.title
    )
    Spacer(Modifier.height(CompositionLocals.LocalDimensions.current.contentPadding))
    // The trigger is remembered with `onAction` as its key, so recomposition reuses it until a
    // different callback arrives.
    GradientButton(
        onClick = remember(onAction) { ActionTrigger(2, onAction) },
        modifier = Modifier.padding(horizontal = CompositionLocals.LocalDimensions.current.contentPadding),
        content = EmptyCartScreenComposables.buttonContent
    )
    Spacer(Modifier.height(CompositionLocals.LocalDimensions.current.sectionSpacing))
}
