/*
 * Shows one progress row, inflated from list_item_progress, for the load states LoadStateAdapter
 * displays (loading and error by default). The row binds nothing from loadState, so loading and
 * error look the same.
 */
package app.order.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.teldevex.petshop.R

class ProgressLoadStateAdapter : LoadStateAdapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_progress, parent, false)
        return LoadStateViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, loadState: LoadState) = Unit
}
