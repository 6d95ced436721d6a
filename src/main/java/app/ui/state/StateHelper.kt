package app.ui.state

import android.view.View

/** Keeps the view whose content a screen swaps for its loading and error states. */
class StateHelper(val targetView: View)
