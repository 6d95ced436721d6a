/*
 * Holds reusable composable lambdas for lazy list items, each an extension on LazyItemScope. The
 * top-level sample values forward their scope receiver to the matching nested object's instance
 * lambda, so changing a nested instance also changes its sample. The spacer items take their
 * heights from whatever LocalDimensions holds in the current composition.
 */
package app.ui.brands

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.location_selector.LocationSelectorScreen
import app.theme.CompositionLocals

object ListItemSamples {

    /**
     * Forwards to PlaceholderItem, which renders LocationSelectorScreen rather than a Spacer.
     */
    val sampleSpacer: @Composable LazyItemScope.() -> Unit = {
        PlaceholderItem.instance(this)
    }
    val topSpacerSample: @Composable LazyItemScope.() -> Unit = {
        TopSpacerItem.instance(this)
    }
    val bottomSpacerSample: @Composable LazyItemScope.() -> Unit = {
        BottomSpacerItem.instance(this)
    }

    val endSpacerSample: @Composable LazyItemScope.() -> Unit = {
        EndSpacerItem.instance(this)
    }

    object PlaceholderItem {
        val instance: @Composable LazyItemScope.() -> Unit = {
            LocationSelectorScreen()
        }
    }

    object TopSpacerItem {
        val instance: @Composable LazyItemScope.() -> Unit = {
            Spacer(
                Modifier.height(
                    CompositionLocals.LocalDimensions.current.sizeDp20
                )
            )
        }
    }

    object BottomSpacerItem {
        val instance: @Composable LazyItemScope.() -> Unit = {
            Spacer(
                Modifier.height(
                    CompositionLocals.LocalDimensions.current.sizeDp20
                )
            )
        }
    }

    /**
     * Uses sizeDp32, taller than the sizeDp20 of the top and bottom spacers.
     */
    object EndSpacerItem {
        val instance: @Composable LazyItemScope.() -> Unit = {
            Spacer(
                Modifier.height(
                    CompositionLocals.LocalDimensions.current.sizeDp32
                )
            )
        }
    }
}
