package productlist

import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import delegates.AdapterDelegate
import ru.teldevex.petshop.R

/** The sheet's rows are plain holders of their inflated view. */
class RowHolder(view: android.view.View) : RecyclerView.ViewHolder(view)

/** A product row: its brand, title and quantity open the product ([onClick]: id, brand); its heart sets the favourite ([onFavorite]: id, new state). */
class ClickDelegate(
    private val onClick: (Int, String) -> Unit,
    private val onFavorite: (Int, Boolean) -> Unit,
) : AdapterDelegate<RowHolder, ProductListItem.Product>() {

    override fun isForViewType(item: Any) = item is ProductListItem.Product

    override fun onCreateViewHolder(parent: RecyclerView) =
        RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_goods_in_order, parent, false))

    override fun onBindViewHolder(holder: RowHolder, item: ProductListItem.Product, payloads: List<Any>) {
        val product = item.product
        holder.itemView.findViewById<TextView>(R.id.goodsInOrderTitle).text =
            holder.itemView.context.getString(R.string.goods_in_order_product, product.brandName, product.title, product.quantity)
        holder.itemView.setOnClickListener { onClick(product.id, product.brandName) }
        holder.itemView.findViewById<CheckBox>(R.id.goodsInOrderFavorite).apply {
            isChecked = product.hasFavorites
            // A click has toggled the box already: it sends the new state.
            setOnClickListener { onFavorite(product.id, isChecked) }
        }
    }
}

/** The sheet's title row. */
class HeaderDelegate : AdapterDelegate<RowHolder, ProductListItem.Title>() {

    override fun isForViewType(item: Any) = item is ProductListItem.Title

    override fun onCreateViewHolder(parent: RecyclerView) =
        RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_goods_in_order_text, parent, false))

    override fun onBindViewHolder(holder: RowHolder, item: ProductListItem.Title, payloads: List<Any>) {
        (holder.itemView as TextView).text = item.text
    }
}

/** The receipt row under the products: the order's total. */
class FooterDelegate : AdapterDelegate<RowHolder, ProductListItem.Receipt>() {

    override fun isForViewType(item: Any) = item is ProductListItem.Receipt

    override fun onCreateViewHolder(parent: RecyclerView) =
        RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_goods_in_order_text, parent, false))

    override fun onBindViewHolder(holder: RowHolder, item: ProductListItem.Receipt, payloads: List<Any>) {
        (holder.itemView as TextView).text = holder.itemView.context.getString(R.string.goods_in_order_total, item.receipt.totalPrice)
    }
}
