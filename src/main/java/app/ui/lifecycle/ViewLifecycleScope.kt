package app.ui.lifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

/** The scope of the fragment's current view: its jobs end when the view is destroyed. */
val Fragment.viewLifecycleScope get() = viewLifecycleOwner.lifecycleScope
