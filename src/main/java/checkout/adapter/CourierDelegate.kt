/*
 * Binds a courier delivery option row from an inflated layout binding. Whether the delivery is
 * available drives every visual: the icon tint, the title and subtitle colours, the tooltip icon
 * and the background. Selection only overrides the background. Row taps pass the whole item to
 * onItemClick, and tooltip taps pass the delivery's blockers and the tapped view to
 * onTooltipClick.
 */
package checkout.adapter

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import delegates.AdapterDelegate
import app.core.context
import app.databinding.CourierItemBinding
import coil.Coil as ImageLoaders
import coil.request.ImageRequest
import cart.sheet.FragmentRenderer

internal class CourierDelegate(
        val onItemClick: (CheckoutItem) -> Unit,
        val onTooltipClick: FragmentRenderer?
) : AdapterDelegate<RecyclerView.ViewHolder, Any>() {

    override fun onCreateViewHolder(parent: RecyclerView): RecyclerView.ViewHolder {
        return CourierViewHolder(CourierItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun isForViewType(item: Any): Boolean {
        return item is CheckoutItem.CourierItem
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, payloads: List<Any>) {
        val checkoutItem = item as CheckoutItem.CourierItem
        with((holder as CourierViewHolder).binding) {
            root.setOnClickListener { onItemClick(checkoutItem) }
            val delivery = checkoutItem.delivery
            val enabled = delivery.isAvailable
            with(tooltipIcon) {
                if (enabled) {
                    onTooltipClick?.invoke(null, this)
                }
                // The icon shows only for an unavailable delivery that has blockers. For example,
                // an unavailable delivery with a null or empty blockers list hides it, and so does
                // any available one.
                visibility = if (!enabled && !delivery.blockers.isNullOrEmpty()) View.VISIBLE else View.GONE
                setOnClickListener {
                    onTooltipClick?.invoke(delivery.blockers, it)
                }
            }

            // A null tint list leaves the icon's own colours; unavailable options are tinted with
            // the hint colour.
            icon.setImageTintList(if (enabled) null else holder.context.getColorStateList(R.color.petshopAppTextHint))

            title.setTextColor(holder.context.getColor(if (enabled) R.color.petshopAppTextPrimary else R.color.petshopAppTextHint))
            subtitle.setTextColor(holder.context.getColor(if (enabled) R.color.petshopAppText else R.color.petshopAppTextHint))

            val carrier = delivery.carrier
            title.text = carrier.title
            subtitle.text = delivery.dateAndPriceString
            // The image loads asynchronously into icon, and the request is enqueued again on every
            // bind.
            ImageLoaders.imageLoader(icon.context).enqueue(ImageRequest.Builder(icon.context).data(carrier.icon).target(icon).build())

            // Order matters here: a selected item keeps the selected background even when it is
            // unavailable.
            val backgroundRes = when {
                checkoutItem.isSelected -> R.drawable.selectable_background_accent_selected
                enabled -> R.drawable.selector_background_enabled
                else -> R.drawable.selectable_background_disabled
            }
            root.setBackgroundResource(backgroundRes)
        }
    }

    inner class CourierViewHolder(val binding: CourierItemBinding) : RecyclerView.ViewHolder(binding.root)
}
