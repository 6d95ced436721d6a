package base

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Base of the app's View fragments: the layout is inflated from [layoutRes], and the host activity
 * is seen as [TActivity].
 */
abstract class BaseFragment<TActivity : FragmentActivity>(@LayoutRes layoutRes: Int) : Fragment(layoutRes) {

    /**
     * Throws IllegalStateException when the fragment is not attached, ClassCastException when the
     * host is another activity.
     */
    @Suppress("UNCHECKED_CAST")
    fun getHostActivity(): TActivity = requireActivity() as TActivity
}
