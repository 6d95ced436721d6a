/*
 * Renders one pickup store row per PickupItem.Store into text_layout. On each bind, the title
 * shows the store's address, prefixed with a metro icon tinted to the line colour when baseInfo
 * has a metro item. The priceView shows opening-time text with a small green or red dot drawn into
 * a bitmap, and the subtitle gets a bonus title built from the store title and tariff. Tapping the
 * row hands the store's OrderPickupInfo back through onStoreClick.
 */
package pickup.adapter

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.core.context
import app.pickup4.OrderPickupInfo
import app.ui.bindings.TextBinding
import app.ui.notification.NotificationInfoFactory
import app.ui.span.VerticalImageSpan
import app.ui.view.setDrawable
import compat.ResourceDrawables
import dimens.dp
import adapters.AdapterDelegate
import ru.teldevex.petshop.R

class StoreDelegate(
    private val onStoreClick: (OrderPickupInfo) -> Unit
) :
    AdapterDelegate<StoreDelegate.StoreViewHolder, PickupItem.Store>() {
    override fun isForViewType(position: Int, viewType: Int, items: List<Any>) = items[position] is PickupItem.Store

    override fun onCreateViewHolder(parent: RecyclerView): RecyclerView.ViewHolder {
        val binding =
            TextBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.text_layout,
                    parent,
                    false
                )
            )
        return StoreViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: StoreViewHolder,
        item: PickupItem.Store,
        payloads: MutableList<Any>
    ) {
        item.pickupInfo.let { pickupInfo ->
            val binding = holder.binding
            // The listener is replaced on every bind, so a recycled row reports the store it now
            // shows.
            binding.layout.setOnClickListener {
                onStoreClick(pickupInfo)
            }
            pickupInfo.baseInfo.run {
                binding.titleView.apply {
                    val text = pickupInfo.addressText
                    // With a metro item, the title becomes a spannable string with an icon. If the
                    // drawable lookup returns null, this branch assigns no text.
                    if (metroItem != null) {
                        ResourceDrawables.Impl.get(context, R.drawable.ic_metro)?.let { metroIndicator ->
                            metroIndicator.mutate().setTint(requireNotNull(metroItem).color)
                            // Bounds are set to the drawable's intrinsic size so the span has a
                            // defined area to draw in.
                            metroIndicator.setBounds(
                                0,
                                0,
                                metroIndicator.intrinsicWidth,
                                metroIndicator.intrinsicHeight
                            )
                            // the leading spaces leave room for the metro icon span
                            val indicatoredtext =
                                SpannableString("  ${text}").apply {
                                    // The span covers index 0 only, i.e. the first of the two
                                    // leading spaces. The second space stays as a gap between the
                                    // icon and the address.
                                    setSpan(
                                        VerticalImageSpan(metroIndicator, 0),
                                        0,
                                        1,
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                }
                            this.text = indicatoredtext
                        }
                    } else {
                        this.text = text
                    }
                }
                binding.priceView.apply {
                    val openTime = openTime
                    // The view is shown only when openTime is non-null and isOpenTimeVisible is
                    // true. A null openTime or a false flag hides it, which also clears the state
                    // of a recycled row.
                    isVisible = openTime?.isOpenTimeVisible?.takeIf { it } ?: false
                    // This block runs under exactly the same condition that made the view visible,
                    // so a hidden view gets no new text or dot.
                    openTime?.takeIf { it.isOpenTimeVisible }?.apply {
                        binding.priceView.text = text
                        val isOpened = isOpened
                        // The radius value in pixels is used as the full width and diameter of the
                        // dot, not half of it.
                        val radius = 6.dp()
                        context.resources.apply {
                            val leftMargin = 1.dp()
                            // A new dot drawable is built on every bind and handed to setDrawable
                            // on priceView.
                            setDrawable(
                                BitmapDrawable(
                                    this,
                                    Paint().let {
                                        // isOpened equal to true paints the dot green; any other
                                        // value paints it red.
                                        it.color = holder.context.getColor(
                                            when (isOpened) {
                                                true -> R.color.green
                                                else -> R.color.red
                                            }
                                        )
                                        // The bitmap is radius wide and radius + leftMargin tall,
                                        // with the oval drawn from y = leftMargin. This pushes the
                                        // dot one dp below the top edge. For example, at density
                                        // 3, radius 18 px and margin 3 px give an 18×21 bitmap
                                        // with the circle in rows 3 to 21.
                                        Bitmap.createBitmap(
                                            radius,
                                            radius + leftMargin,
                                            Bitmap.Config.ARGB_8888
                                        )
                                            .apply {
                                                Canvas(this)
                                                    .drawOval(
                                                        0f,
                                                        leftMargin.toFloat(),
                                                        radius.toFloat(),
                                                        (radius + leftMargin).toFloat(),
                                                        it
                                                    )
                                            }
                                    }
                                )
                            )
                        }
                    }
                }
                binding.subtitleView.apply {
                    // The subtitle is rebuilt on every bind from baseInfo's title and the store's
                    // tariff, with the context needed to resolve text.
                    val description =
                        NotificationInfoFactory.buildBonusTitle(
                            holder.context,
                            title,
                            pickupInfo.tariff,
                            true
                        )
                    text = description
                }
            }
        }
    }

    /**
     * Holds the TextBinding whose layout, title, price and subtitle views the bind step fills.
     */
    inner class StoreViewHolder(val binding: TextBinding) : RecyclerView.ViewHolder(binding.layout)
}
