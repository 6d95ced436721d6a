package app.ui.list

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** A list (or pager) adapter whose rows report a tap on their item to the click handler set on it. */
abstract class BaseListAdapter(diffCallback: DiffUtil.ItemCallback<Any>) : ListAdapter<Any, BaseListAdapter.Holder>(diffCallback) {

    private var onItemClick: ((Any) -> Unit)? = null

    fun setOnItemClick(handler: (Any) -> Unit) {
        onItemClick = handler
    }

    /** Fills the row's view with its item. */
    abstract fun bind(view: View, item: Any)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        bind(holder.itemView, item)
        holder.itemView.setOnClickListener { onItemClick?.invoke(item) }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view)
}

/** Calls the action with the first position of every range of items inserted, changed or removed. */
fun BaseListAdapter.doOnItemsChanged(action: (Int) -> Unit) = registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = action(positionStart)
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = action(positionStart)
    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = action(positionStart)
})
