/*
 * Shows a mixed list of section headers and bank entries in a RecyclerView, diffed by
 * BankDiffCallback. Each item's Kotlin class selects its view type, and the view type picks the
 * layout and holder. Binding casts the item back according to the holder type, fills the text,
 * loads the bank logo with rounded corners, and routes row taps to the constructor callback.
 */
package app.teltevel.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.teltevel.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import ru.teldevex.petshop.network.models.response.BankAppInfoResponse

class BanksAdapter(private val onBankSelected: (Item.Bank) -> Unit) :
    ListAdapter<BanksAdapter.Item, RecyclerView.ViewHolder>(BankDiffCallback) {
    override fun getItemViewType(position: Int): Int {
        // The view type is the hash of the item's class, so Header and Bank rows get separate
        // holder pools; onCreateViewHolder must compare against these same hashes.
        return getItem(position)::class.hashCode()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            Item.Header::class.hashCode() -> {
                HeaderViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_bank_header, parent, false)
                )
            }
            Item.Bank::class.hashCode() -> {
                BankViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_bank, parent, false)
                )
            }
            else -> {
                // Only the two Item subclasses map to a layout, so any other class reaching the
                // adapter fails here.
                error("Unexpected viewType: $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            holder is HeaderViewHolder -> {
                // The cast holds because this holder was created for the same view type as the
                // item at this position.
                val item = getItem(position) as Item.Header
                holder.titleView.text = item.value
            }
            holder is BankViewHolder -> {
                val item = getItem(position) as Item.Bank
                // The listener is reset on every bind so a recycled holder reports the item it now
                // shows, not one it showed earlier.
                holder.itemView.setOnClickListener { onBankSelected(item) }
                holder.nameView.text = item.info.name
                Glide.with(holder.logoView)
                    .load(item.info.logoUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .transform(
                        RoundedCorners(
                            holder.itemView.resources.getDimensionPixelSize(R.dimen.bank_logo_corner_radius)
                        )
                    )
                    .into(holder.logoView)
            }
        }
    }

    sealed interface Item {

        data class Header(val value: String) : Item

        data class Bank(val info: BankAppInfoResponse) : Item
    }

    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.title)
    }

    inner class BankViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val logoView: ImageView = view.findViewById(R.id.logo)
        val nameView: TextView = view.findViewById(R.id.name)
    }
}
