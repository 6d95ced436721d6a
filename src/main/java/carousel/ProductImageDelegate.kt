/*
 * Draws product-image carousel pages. onCreateViewHolder inflates a frame holding one image, and
 * onBindViewHolder loads the thumbnail with Glide, wires the click callback and applies or clears
 * a grayscale filter. Payloads are ignored, so each bind repeats all three steps in full.
 */
package carousel

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.core.context
import app.ui.adapter.AdapterDelegate
import app.view.binding2.FrameImageBinding
import com.bumptech.glide.Glide

/**
 * imageClickAction takes no arguments, so the click does not report which page was tapped.
 */
internal class ProductImageDelegate(private val imageClickAction: () -> Unit) :
    AdapterDelegate<ProductImageDelegate.ProductImageViewHolder, CarouselData.ProductImageSlider>() {

    override fun onCreateViewHolder(parent: RecyclerView): ProductImageViewHolder {
        val view = FrameImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductImageViewHolder(view)

    }

    override fun onBindViewHolder(
        holder: ProductImageViewHolder,
        item: CarouselData.ProductImageSlider,
        payloads: MutableList<Any>,
    ) {
        with(holder) {
            // The placeholder drawable shows until the thumbnail loads or if loading fails.
            Glide.with(context)
                .load(item.thumbnail)
                .placeholder(R.drawable.ic_brick_placeholder)
                .into(binding.productImageView)
            // Reassigned on every bind, so a recycled holder never keeps an older listener.
            binding.root.setOnClickListener {
                imageClickAction()
            }
            // Unavailable products are shown in grayscale
            if (item.unavailable) {
                val matrix = ColorMatrix()
                // Saturation 0 turns every pixel into its gray equivalent.
                matrix.setSaturation(0f)
                binding.productImageView.colorFilter = ColorMatrixColorFilter(matrix)
            } else {
                // Holders are recycled, so without this reset a grayscale filter from an earlier
                // unavailable item would stay on an available one.
                binding.productImageView.colorFilter = null
            }
        }
    }

    inner class ProductImageViewHolder(val binding: FrameImageBinding) : RecyclerView.ViewHolder(binding.root)

}
