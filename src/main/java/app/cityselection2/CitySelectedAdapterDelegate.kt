/*
 * Renders and updates city rows in a RecyclerView for items of type CitySelectionData.
 * onCreateViewHolder inflates the row and wraps it in ItemCityNewBinding inside a
 * CitySelectionViewHolder. onBindViewHolder does a full setupView bind unless the newest payload
 * is a LoadingPayload, in which case only the spinner and the selected mark change.
 */
package app.cityselection2

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapter.AdapterDelegate
import app.databinding.ItemCityNewBinding
import app.layout.LayoutInflater2
import payloads.LoadingPayload
import ru.teldevex.petshop.core_ui.city_selection.CitySelectionItemView
import ru.teldevex.petshop.core_ui.city_selection.CitySelectionState

class CitySelectedAdapterDelegate : AdapterDelegate<CitySelectionViewHolder, CitySelectionState.CitySelectionData>() {

    override fun isForViewType(position: Int, viewType: Int, items: List<Any>): Boolean {
        return items[position] is CitySelectionState.CitySelectionData
    }

    override fun onCreateViewHolder(parent: RecyclerView): RecyclerView.ViewHolder {
        val view = LayoutInflater2.inflate(parent, 2131492940, parent, false)
        // The row must contain this child view; if it is absent, creation fails at once with the
        // missing resource name rather than at bind time.
        val cityItemView = ViewBindings.findChildViewById<CitySelectionItemView>(view, 2131296519)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(2131296519))
            )
        val binding = ItemCityNewBinding(view as LinearLayout, cityItemView)
        return CitySelectionViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: CitySelectionViewHolder,
        item: CitySelectionState.CitySelectionData,
        payloads: MutableList<Any>,
    ) {
        // Only the newest payload counts, so older payloads queued for the same bind are ignored.
        val payloadData = payloads.lastOrNull()

        // Partial update. isLoading=true shows the progress bar and hides the selected icon even
        // on a selected city. isLoading=false hides the bar and shows the icon only when
        // item.isSelected.
        if (payloadData is LoadingPayload) {
            holder.binding.cityItemView.binding.run {
                progressBar.visibility = if (payloadData.isLoading) View.VISIBLE else View.GONE
                selectedIcon.visibility =
                    if (item.isSelected && payloadData.isLoading.not()) View.VISIBLE else View.GONE
            }
        } else {
            // Reached with no payloads or a payload of another type, so the whole item view is
            // rebound from item.
            holder.binding.cityItemView.setupView(item)
        }
    }
}
