/*
 * Hosts a composable screen in a fragment: onCreateView returns a ComposeView whose content is the
 * subclass's Content, drawn in the app theme, with FragmentHostLocal carrying the parent and child
 * fragment managers. Subclasses hand over their view model through provideViewModel, which this
 * class itself never calls.
 */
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
import app.base.viewmodel.BaseViewModel
import app.compose.host.FragmentHost
import app.compose.host.FragmentHostLocal
import app.theme.ThemeSurface

/**
 * A composable screen's fragment (as BaseComposeFragment) whose screen keeps its view model to itself and hands it
 * over by provideViewModel().
 */
abstract class BaseScreenFragment : Fragment() {

    /**
     * Star projections let any BaseViewModel subclass be returned, whatever its four type
     * arguments.
     */
    abstract fun provideViewModel(): BaseViewModel<*, *, *, *>

    @Composable
    abstract fun Content()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposing on the view tree's lifecycle ties the composition to the fragment's view,
            // so a recreated view gets a fresh ComposeView and composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CompositionLocalProvider(FragmentHostLocal provides FragmentHost(parentFragmentManager, childFragmentManager)) {
                    ThemeSurface { this@BaseScreenFragment.Content() }
                }
            }
        }
}
