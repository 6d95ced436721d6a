package app.cityselection2

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterDelegate
import app.core.context
import ru.teldevex.petshop.core_ui.city_selection.CitySelectionState

/**
 * Renders rows whose item is CitySelectionState.Loading. It inflates a fixed layout, and each bind
 * sets a background color on the layout's LinearLayout, ignoring the item and payloads.
 */
class DividerAdapterDelegate : AdapterDelegate<DividerAdapterDelegate.DividerViewHolder, CitySelectionState>() {

    override fun isForViewType(position: Int, viewType: Int, items: List<Any>): Boolean {
        return items[position] is CitySelectionState.Loading
    }

    override fun onCreateViewHolder(parent: RecyclerView): RecyclerView.ViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(
            2131493046,
            parent,
            false,
        )
        return DividerViewHolder(layout)
    }

    override fun onBindViewHolder(
        holder: DividerViewHolder,
        item: CitySelectionState,
        payloads: MutableList<Any>,
    ) {
        // The color comes from a fixed resource, so every row bound here looks the same whatever
        // the item.
        val color = holder.context.resources.getColor(
            2131034273,
        )
        holder.root.setBackgroundColor(color)
    }

    inner class DividerViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Looked up once when the holder is created, so binds reuse the reference instead of
         * searching the view tree.
         */
        val root: LinearLayout = view.findViewById(2131297169)
    }
}
