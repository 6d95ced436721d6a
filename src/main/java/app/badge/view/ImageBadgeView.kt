/*
 * Shows a promotional image that Glide loads into the inflated image view. The load listener is
 * given a handler built with selector 0, which hides this badge. Sold-out images are turned grey,
 * and the background tint comes from the base class.
 */
package app.badge.view

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.widget.ImageView
import app.product5.PromotionalBadge
import app.ui.view.ImageLoadListener
import app.view.binding2.ImageBinding
import com.bumptech.glide.Glide

class ImageBadgeView(context: Context) : BadgeView(context, null, 0, 0) {

    private val binding = ImageBinding.inflate(LayoutInflater.from(context), this)

    override val view: ImageView
        get() = binding.badgeImage

    override fun bind(badge: PromotionalBadge, isSoldOut: Boolean) {
        // With no image, no load starts and no grey filter is set, but the tint below still
        // applies.
        badge.image?.let {
            with(Glide.with(context).load(it)) {
                this
                    .listener(ImageLoadListener(BadgeActionHandler(0, this@ImageBadgeView), this))
                    .into(binding.badgeImage)
            }
            if (isSoldOut) {
                // Saturation 0 renders the image in grayscale.
                binding.badgeImage.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
            }
        }

        applyTint(badge.color, isSoldOut)
    }
}
