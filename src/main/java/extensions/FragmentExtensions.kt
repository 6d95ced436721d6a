package extensions

import androidx.fragment.app.Fragment

/** The child fragment that is shown (not hidden) and added, e.g. the tab host's current tab container. */
fun Fragment.getCurrentFragment(): Fragment? =
    childFragmentManager.fragments.lastOrNull { it.isAdded && !it.isHidden }

/** The entries of this fragment's own (child) back stack. */
fun Fragment.getBackStackCount(): Int = childFragmentManager.backStackEntryCount
