package productlist

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import delegates.AdapterDelegate

/** The delegates a [ProductAdapter] draws its rows with (written from BrimeZoBottomSheet's calls). */
class AdapterDelegatesHolder {
    val delegates = mutableListOf<AdapterDelegate<*, *>>()
}

/** The order's products sheet's list: each row drawn by the first delegate that takes it. */
class ProductAdapter(private val holder: AdapterDelegatesHolder) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<ProductListItem> = emptyList()

    fun addDelegate(delegate: AdapterDelegate<*, *>) {
        holder.delegates += delegate
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<ProductListItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = holder.delegates.indexOfFirst { it.isForViewType(items[position]) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = holder.delegates[viewType].onCreateViewHolder(parent as RecyclerView)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        this.holder.delegates[holder.itemViewType].onBindViewHolder(holder, items as MutableList<Any>, position, position, mutableListOf())
}
