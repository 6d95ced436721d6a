/*
 * Draws the list header for DividerItem rows as a TextView. Its text, style and margins are set
 * once when the holder is made, and binding does nothing because the row never reads the item.
 */
package app.cart.adapter

import app.R
import app.core.getString2 as getString
import app.ui.view.setLayoutParamsWithMargins
import ui.layout.util.dp
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import delegates.AdapterDelegate

class HeaderDelegate : AdapterDelegate<HeaderDelegate.HeaderViewHolder, CartListItem.DividerItem>() {

    override fun onCreateViewHolder(parent: RecyclerView): HeaderViewHolder {
        val context = parent.context
        val header = TextView(context)
        val holder = HeaderViewHolder(header)

        header.setLayoutParamsWithMargins(11.dp, 16.dp)
        header.setTextAppearance(R.style.TextAppearance_Overgrow_Regular_Body_L)
        header.text = holder.getString(R.string.cart_screen_list_header)
        // Drops the font's extra top and bottom padding, so the margins alone set the spacing.
        header.includeFontPadding = false

        return holder
    }

    override fun isForViewType(item: Any) = item is CartListItem.DividerItem

    override fun onBindViewHolder(holder: HeaderViewHolder, item: CartListItem.DividerItem, payloads: List<Any>) {
        // no-op
    }

    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
