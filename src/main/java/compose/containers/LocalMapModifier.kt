/*
 * Function object run during layout node setup. It resolves the stored modifier against the
 * current composition and writes it, with the composite key hash, onto the node through the
 * updater.
 */
package compose.containers

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.CompositionLocalMapInjectionElement
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode

class LocalMapModifier(
    val modifier: Modifier,
) : (SkippableUpdater<ComposeUiNode>, Composer, Int) -> Unit {
    override fun invoke(updater: SkippableUpdater<ComposeUiNode>, composer: Composer, changed: Int) {
        val compositeKeyHash = composer.compositeKeyHash
        // Only a non-empty modifier gets the composition locals injected and materialized.
        val materialized = if (modifier !== Modifier) {
            // Materialize resolves composed modifiers with this composer, with the current
            // composition local map injected ahead of the chain.
            composer.materialize(
                CompositionLocalMapInjectionElement(composer.currentCompositionLocalMap).then(modifier)
            )
        } else {
            modifier
        }
        // Both values are written in one update block, so the node's modifier and key hash are set
        // together.
        updater.update {
            set(materialized, ComposeUiNode.SetModifier)
            set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
        }
    }
}
