/*
 * Holds reusable composable slots for secondary toolbars: a navigation icon that draws
 * SecondaryToolbarContent, and a padded content list.
 */
package app.catalog.toolbar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object SecondaryToolbarSlots {

    val icon: @Composable () -> Unit = {
        SecondaryToolbarContent()
    }

    /**
     * The LazyColumn has no items, so it only applies the given padding.
     */
    val content: @Composable (PaddingValues) -> Unit = { contentPadding ->
        LazyColumn(
            modifier = Modifier.padding(contentPadding),
        ) { }
    }
}
