/*
 * Holds shared composable slots for a gradient button and the list around it: one row-scoped label
 * and two list-item gaps, all sized from the theme's item dimension.
 */
package app.cart8

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import designsystem.SizeSpacer
import app.theme.LocalDimensions

internal object GradientButtonComposables {

    /**
     * The label text comes from a string resource looked up by its raw numeric id. Its semantics
     * set testTagsAsResourceId so that test tags are exposed to UI automation as resource ids.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    val GradientButtonLabelLambda: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(2131821213),
            Modifier.semantics { testTagsAsResourceId = true },
        )
    }

    /**
     * Unlike the padding slot below, this gap goes through the design system's SizeSpacer at full
     * width. The padding slot is a plain Spacer of the same item height.
     */
    val GradientButtonSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        SizeSpacer(Modifier.fillMaxWidth(), LocalDimensions.current.item)
    }

    val GradientButtonPaddingLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(LocalDimensions.current.item))
    }
}
