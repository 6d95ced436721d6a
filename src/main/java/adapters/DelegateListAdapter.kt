package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterDelegate

/**
 * A list adapter whose rows are made and bound by the delegates added to it: a row's view type is the index of the
 * first delegate that takes its position.
 */
open class DelegateListAdapter<T : Any>(diffCallback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, RecyclerView.ViewHolder>(diffCallback) {

    private val delegates = mutableListOf<AdapterDelegate<*, *>>()

    fun addDelegate(delegate: AdapterDelegate<*, *>) {
        delegates += delegate
    }

    override fun getItemViewType(position: Int): Int =
        delegates.indexOfFirst { it.isForViewType(position, 0, currentList) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegates[viewType].onCreateViewHolder(parent as RecyclerView)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        onBindViewHolder(holder, position, mutableListOf())

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        (delegates[holder.itemViewType] as AdapterDelegate<RecyclerView.ViewHolder, Any>)
            .onBindViewHolder(holder, getItem(position), payloads)
    }
}
