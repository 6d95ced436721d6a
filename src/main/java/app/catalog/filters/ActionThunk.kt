/*
 * Hides a filter row's suggestion hint and moves its chips back down to an 18 dp top margin.
 */
package app.catalog.filters

import android.view.View
import app.ui.view.setTopMarginDp
import filterbinding.PropertyFilterBinding

class ActionThunk(
    private val binding: PropertyFilterBinding
) : () -> Unit
{
    override fun invoke()
    {
        binding.suggestionHintGroup.visibility = View.GONE
        binding.chipFilters.setTopMarginDp(18)
    }
}
