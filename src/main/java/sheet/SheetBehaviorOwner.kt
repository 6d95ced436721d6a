package sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.compose.host.FragmentHost
import app.compose.host.FragmentHostLocal
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the bottom sheets whose content is a composable: the sheet opens fully expanded (no
 * half-open state), its content gets a callback that dismisses it, and a sheet swiped away is
 * dismissed.
 */
abstract class SheetBehaviorOwner : BottomSheetDialogFragment() {

    @Composable
    abstract fun Content(dismiss: () -> Unit)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CompositionLocalProvider(FragmentHostLocal provides FragmentHost(parentFragmentManager, childFragmentManager)) {
                    // The sheet is drawn in the app's theme, as BaseComposeFragment draws its screens.
                    app.theme.ThemeSurface { Content(dismiss = ::dismiss) }
                }
            }
        }

    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
            addBottomSheetCallback(SheetCallback(this@SheetBehaviorOwner))
        }
    }

    /**
     * Dismisses the sheet once it is hidden; equal for the same sheet, so it is added once however
     * often the sheet starts.
     */
    class SheetCallback(private val owner: SheetBehaviorOwner) : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) owner.dismissAllowingStateLoss()
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit

        override fun equals(other: Any?): Boolean = other is SheetCallback && other.owner === owner

        override fun hashCode(): Int = System.identityHashCode(owner)
    }
}
