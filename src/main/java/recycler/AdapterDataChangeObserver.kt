/*
 * Each override drops its positions, counts and payload before calling onAdapterChanged, so a
 * subclass learns only that something changed and must read the adapter itself.
 */
package recycler

import androidx.recyclerview.widget.RecyclerView

/** Adapter observer that reports every kind of data change through one callback. */
abstract class AdapterDataChangeObserver : RecyclerView.AdapterDataObserver() {

    /**
     * Runs once per notification, so it may run several times in a row.
     */
    abstract fun onAdapterChanged()

    override fun onChanged() = onAdapterChanged()

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = onAdapterChanged()

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) = onAdapterChanged()

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onAdapterChanged()

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onAdapterChanged()

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = onAdapterChanged()
}
