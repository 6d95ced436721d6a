/*
 * Expands the stores screen's top bar and drops search focus. It then shows the filter buttons,
 * location icon and city selector again.
 */
package app.screen3

import androidx.core.view.isVisible
import app.ui.bindings.ConstraintBinding

class ShowFiltersHandler(
  private val fragment: StoresFragment,
  private val binding: ConstraintBinding,
) : Function0<Unit> {

  override fun invoke() {
    fragment.animatedTopBar?.setExpanded(true)
    fragment.animatedTopBar?.searchInputView?.clearFocus()

    binding.chart.buttonContainer.isVisible = true
    binding.sheet.locationIcon.isVisible = true

    val cityLayout = fragment.binding.selectorBinding
    cityLayout.scrollView.isVisible = true
    cityLayout.selector.isVisible = true
  }
}
