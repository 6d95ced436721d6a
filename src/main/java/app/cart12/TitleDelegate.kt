/*
 * Builds and binds plain text title rows for CartItem.TitleItem entries; binding only sets the
 * text.
 */
package app.cart12

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import android.widget.TextView
import adapter.AdapterDelegate
import ru.teldevex.petshop.R
import widget.TitleView
import app.ui.view.setMarginStartDp

class TitleDelegate : AdapterDelegate<TitleDelegate.TitleViewHolder, CartItem.TitleItem>() {

    override fun createViewHolder(parent: RecyclerView): TitleViewHolder {
        // Created in code with no attribute set, so its styling comes only from the holder below.
        val view = TitleView(parent.context, null)
        return TitleViewHolder(view)
    }

    override fun isForViewType(item: Any): Boolean = item is CartItem.TitleItem

    override fun bindViewHolder(
        holder: TitleViewHolder,
        item: CartItem.TitleItem,
        payloads: List<Any>
    ) {
        holder.titleView.text = item.text
    }


    inner class TitleViewHolder(titleView: TitleView) : RecyclerView.ViewHolder(titleView.apply {
        /**
         * Width wraps the text, and the 16dp start margin set next insets the title from its start
         * side.
         */
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setMarginStartDp(16)
        setTextAppearance(R.style.TabBarTextStyle2)
    }) {
        // Exposes the view as a TextView, the only type bind needs to set the text.
        val titleView: TextView = titleView
    }
}
