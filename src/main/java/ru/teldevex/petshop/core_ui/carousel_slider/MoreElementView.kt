/*
 * Carousel tile with a fixed slide background and one text view whose text and style callers set.
 * When the square attribute is true, it reports its measured width as its height too.
 */
package ru.teldevex.petshop.core_ui.carousel_slider

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import ru.teldevex.petshop.core_ui.R
import viewbinding.LayoutMoreElementBinding

class MoreElementView @JvmOverloads constructor(
    context: Context, attr: AttributeSet?
) : ConstraintLayout(context, attr, 0, 0) {

	private val binding = LayoutMoreElementBinding.inflate(
		LayoutInflater.from(context),
		this
			)
	private val square: Boolean

	init {
		background = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.drawable_carousel_slide)
		// The TypedArray is read before recycle(), since it must not be used after it is returned
		// to the pool.
		val ar = context.obtainStyledAttributes(attr, R.styleable.MoreElementView, 0, 0)
		square = ar.getBoolean(R.styleable.MoreElementView_square, false)
		ar.recycle()
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec)
		if (square) {
			// For example, a measured size of 120×80 px becomes 120×120.
			setMeasuredDimension(measuredWidth, measuredWidth)
		}
	}

	fun setText(text: String) {
		binding.textView.text = text
	}

	fun setTextAppearance(@StyleRes resId: Int) {
		binding.textView.setTextAppearance(resId)
	}
}
