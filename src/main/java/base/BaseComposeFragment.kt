package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.compose.host.FragmentHost
import app.compose.host.FragmentHostLocal
import app.theme.ThemeSurface

/**
 * Base of the fragments whose screen is a composable: the view is a ComposeView showing [Content],
 * with the fragment's managers provided as FragmentHostLocal for the screen's side effects.
 */
abstract class BaseComposeFragment : Fragment() {

    abstract val viewModel: ViewModel

    @Composable
    abstract fun Content()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition lives as long as the fragment's view, not the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CompositionLocalProvider(FragmentHostLocal provides FragmentHost(parentFragmentManager, childFragmentManager)) {
                    // The screen is drawn in the app's theme (colours, typography, dimensions of app.theme).
                    ThemeSurface { this@BaseComposeFragment.Content() }
                }
            }
        }
}
