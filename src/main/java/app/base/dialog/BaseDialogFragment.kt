/*
 * Base for dialogs whose content is a composable. onCreateView returns a ComposeView that renders
 * the subclass's Content and passes it the fragment's own dismiss. FragmentHostLocal wraps that
 * content with a FragmentHost built from the parent and child fragment managers.
 */
package app.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import app.compose.host.FragmentHost
import app.compose.host.FragmentHostLocal

/**
 * Base of the dialogs whose content is a composable; the content gets a callback that dismisses
 * the dialog.
 */
abstract class BaseDialogFragment : DialogFragment() {

    @Composable
    abstract fun Content(dismiss: () -> Unit)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, so it
            // follows the dialog's view rather than window detachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CompositionLocalProvider(FragmentHostLocal provides FragmentHost(parentFragmentManager, childFragmentManager)) {
                    Content(dismiss = ::dismiss)
                }
            }
        }
}
