package app.catalog.filters

import android.view.View

class FilterActionHandler(
    private val propertyAdapter: PropertyFilterAdapter,
    private val description: String
) : (View) -> Unit
{
    override fun invoke(view: View)
    {
        // Forwards the tapped view and the captured description to the adapter's tooltip callback.
        propertyAdapter.onTooltip(view, description)
    }
}
