package app.compose.host

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.fragment.app.FragmentManager

/**
 * The fragment managers of the fragment that shows a Compose screen: side-effect handlers show
 * dialogs and sheets through them. [fragmentManager] is the fragment's own manager (its parent's
 * children), [childFragmentManager] holds the fragment's children.
 */
class FragmentHost(
    val fragmentManager: FragmentManager,
    val childFragmentManager: FragmentManager,
)

/**
 * Provided by base.BaseComposeFragment around its Content(); reading it outside one fails.
 */
val FragmentHostLocal = staticCompositionLocalOf<FragmentHost> {
    error("FragmentHostLocal is provided by BaseComposeFragment")
}
