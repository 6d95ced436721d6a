package app.lifecycle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import crashreport.cache.CacheEvictor
import crashreport.cache.TypeKeyed

/**
 * Watches keyed fragments and evicts their entry once they leave for good.
 */
internal class FragmentCleanupCallbacks(
    private val callback: CacheEvictor
) : FragmentManager.FragmentLifecycleCallbacks() {

    /**
     * Runs for every fragment under the activity's manager, including nested ones; only keyed
     * fragments are touched.
     */
    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        if (f !is TypeKeyed<*>) return

        // A finishing host takes every fragment with it, so no removal checks are needed.
        if (f.requireActivity().isFinishing) {
            callback.evict((f as TypeKeyed<*>).key())
            return
        }

        // Nothing to do while the state of the fragment's manager is saved.
        if (f.isStateSaved) return

        // An ancestor that is being removed, while its manager's state isn't saved, takes this fragment with it.
        val hasBackStackInHierarchy = f.parentFragment.let { parent ->
            var hasBackStack = false
            var current: Fragment? = parent
            // Stops at the first ancestor being removed from an unsaved manager, or at the root.
            while (!hasBackStack && current != null) {
                val podiumBackStack = current.isRemoving
                val nestedFragmentBackStack = current.isStateSaved
                hasBackStack = podiumBackStack && !nestedFragmentBackStack
                current = current.parentFragment
            }
            hasBackStack
        }

        // The fragment itself or one of its ancestors is being removed.
        if (f.isRemoving || hasBackStackInHierarchy) {
            callback.evict((f as TypeKeyed<*>).key())
        }
    }
}
