/*
 * Binds one pickup point row. The delegate takes Pickup items and inflates a binding that the
 * holder keeps. Each bind fills the address, opening-hours and title views from OrderPickupInfo.
 * The address gets a tinted metro icon when the point has a metro item. The opening-hours line
 * gets a generated dot whose color follows the open state. A row click passes the bound
 * OrderPickupInfo to the constructor callback. Payloads are ignored, so every bind redraws all
 * three views.
 */
package app.pickup.list

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.context // getContext()
import app.pickup4.OrderPickupInfo
import databinding.PickupPointBinding
import delegates.AdapterDelegate
import ui.layout.util.dpToPx as toPx // dimensions.toPx
import app.ui.notification.NotificationInfoFactory.buildBonusTitle // titles.buildBonusTitle
import ui.span.CenteredImageSpan
import views.setLeftDrawable

class PickupPointDelegate(
    private val onItemClick: (OrderPickupInfo) -> Unit
) : AdapterDelegate<PickupPointDelegate.PickupPointViewHolder, PickupListItem.Pickup>() {

    override fun onCreateViewHolder(parent: RecyclerView): PickupPointViewHolder {
        val binding = PickupPointBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return PickupPointViewHolder(binding)
    }

    override fun isForViewType(item: Any): Boolean {
        return item is PickupListItem.Pickup
    }

    override fun onBindViewHolder(
        holder: PickupPointViewHolder,
        item: PickupListItem.Pickup,
        payloads: List<Any>
    ) {
        val pickupInfo = item.pickupInfo
        holder.binding.run {
            // The listener is replaced on every bind, so a recycled holder reports the item it
            // shows now and not an earlier one.
            root.setOnClickListener { onItemClick(pickupInfo) }

            val baseInfo = pickupInfo.baseInfo

            val metroItem = baseInfo.metroItem
            if (metroItem != null) {
                val drawable = addressView.context.getDrawable(2131165629)

                if (drawable != null) {
                    // mutate() gives this drawable its own state, so the tint does not spread to
                    // other users of the same resource. The bounds are set because a drawable's
                    // bounds are empty until something sets them.
                    drawable.mutate().setTint(requireNotNull(baseInfo.metroItem).color)
                    drawable.setBounds(
                        0,
                        0,
                        drawable.intrinsicWidth,
                        drawable.intrinsicHeight
                    )

                    // The first of the leading spaces is replaced by the metro icon
                    addressView.text = SpannableString("  ${pickupInfo.addressText}").apply {
                        // The span covers index 0 only, so the second space stays as a gap between
                        // the icon and the address text.
                        setSpan(CenteredImageSpan(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            } else {
                addressView.text = pickupInfo.addressText
            }

            openTimeView.apply {
                val openTime = baseInfo.openTime

                // The view is hidden when openTime is null or not flagged visible. The block below
                // uses the same test, so the text and dot are filled only for a visible view.
                setVisibility(
                    if (openTime == null || !openTime.isOpenTimeVisible) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                )

                if (openTime != null && openTime.isOpenTimeVisible) {
                    text = openTime.text

                    val isOpened = openTime.isOpened
                    val resources = context.resources

                    // The bitmap is radius wide and size + radius tall, and the oval runs from y =
                    // size to size + radius. For example, size 3 px and radius 18 px give an 18 x
                    // 21 bitmap with an 18 px circle under a 3 px empty strip.
                    val size = 1.toPx()
                    val radius = 6.toPx()

                    // Status dot, shifted down by one unit inside its bitmap
                    val drawable = Paint().apply {
                        // isOpened is nullable. Only true selects the first color, while false and
                        // null both select the second.
                        color = holder.context.getColor( // getContext()
                            
                            if (isOpened == true) {
                                2131034163
                            } else {
                                2131034265
                            }
                        )
                    }.let { paint ->
                        Bitmap.createBitmap(
                            radius,
                            size + radius,
                            Bitmap.Config.ARGB_8888
                        ).let { bitmap ->
                            Canvas(bitmap).drawOval(
                                0F,
                                size.toFloat(),
                                radius.toFloat(),
                                size + radius.toFloat(),
                                paint
                            )

                            // Passing resources lets the drawable take the display density from
                            // the context instead of the default.
                            BitmapDrawable(resources, bitmap)
                        }
                    }

                    setLeftDrawable(drawable)
                }
            }

            // The title is rebuilt on every bind from the base title and the tariff.
            titleView.text =
                buildBonusTitle(holder.context, baseInfo.title, pickupInfo.tariff, true) // holder.getContext()
        }
    }

    /**
     * The holder keeps the whole binding, so bind reaches the views without lookups.
     */
    inner class PickupPointViewHolder(val binding: PickupPointBinding) :
        RecyclerView.ViewHolder(binding.root)
}
