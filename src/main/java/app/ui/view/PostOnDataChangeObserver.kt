/*
 * On the first adapter change notification it posts the callback to the RecyclerView's queue and
 * unregisters itself, so the callback runs only once.
 */
package app.ui.view

import androidx.recyclerview.widget.RecyclerView
import recycler.AdapterDataChangeObserver

class PostOnDataChangeObserver(
    private val recyclerView: RecyclerView,
    private val onDataChanged: () -> Unit,
) : AdapterDataChangeObserver() {
    override fun onAdapterChanged() {
        recyclerView.post { onDataChanged() }
        recyclerView.adapter?.unregisterAdapterDataObserver(this)
    }
}
