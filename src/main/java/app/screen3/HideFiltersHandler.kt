/*
 * Collapses the stores screen's top bar, hides the filter buttons and city selector, and resets
 * the filter to ALL. The Int argument is not read.
 */
package app.screen3

import androidx.core.view.isVisible
import app.pickup4.BonusFilter
import app.ui.bindings.ConstraintBinding

class HideFiltersHandler(
  private val fragment: StoresFragment,
  private val binding: ConstraintBinding,
) : Function1<Int, Unit> {
  override fun invoke(value: Int) {
    // Only collapse while the search field holds the focus.
    if (fragment.animatedTopBar?.searchInputView?.hasFocus() == false) {
      // A missing top bar or input yields null rather than false, so the handler still goes on
      // collapsing.
      return
    }
    fragment.animatedTopBar?.setExpanded(false)
    binding.chart.buttonContainer.isVisible = false

    fragment.viewModel.handleAction(StoresEvent.FilterClick(BonusFilter.ALL))

    val cityLayout = fragment.binding.selectorBinding

    cityLayout.scrollView.isVisible = false
    cityLayout.selector.isVisible = false
  }

}
