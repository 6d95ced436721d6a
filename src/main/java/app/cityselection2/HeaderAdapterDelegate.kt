/*
 * Shows rows whose item is CitySelectionState.Failure using a fixed inflated layout inside an
 * EmptyViewHolder; binding does nothing, so the layout alone defines the row.
 */
package app.cityselection2

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterDelegate
import ru.teldevex.petshop.core_ui.city_selection.CitySelectionState

class HeaderAdapterDelegate : AdapterDelegate<RecyclerView.ViewHolder, CitySelectionState>() {

    override fun isForViewType(position: Int, viewType: Int, items: List<Any>): Boolean {
        return items[position] is CitySelectionState.Failure
    }

    override fun onCreateViewHolder(parent: RecyclerView): RecyclerView.ViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(
            2131493158,
            parent,
            false,
        )
        return EmptyViewHolder(layout)
    }

    /**
     * Nothing to bind: the item and payloads do not change the row's content.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: CitySelectionState, payloads: MutableList<Any>) = Unit
}
