package actions

import androidx.fragment.app.Fragment

/** A click on a fragment's view; kind 1 is the screen's back button (back, as the system back does). */
class FragmentClickAction(private val kind: Int, private val fragment: Fragment) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
