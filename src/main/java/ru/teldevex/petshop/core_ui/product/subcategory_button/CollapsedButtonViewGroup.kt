/*
 * A horizontally scrolling container that inflates its button layout as its content and adds no
 * behaviour beyond holding that binding.
 */
package ru.teldevex.petshop.core_ui.product.subcategory_button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.HorizontalScrollView
import databinding.CollapsedButtonViewGroupBinding

class CollapsedButtonViewGroup(context: Context, attrs: AttributeSet?) : HorizontalScrollView(context, attrs, 0) {

    private val binding = CollapsedButtonViewGroupBinding.inflate(LayoutInflater.from(context), this)

}
