/*
 * Compound card view that inflates its own layout, sets a shadow drawable as its background and
 * adds a spacing decoration sized by margin_12 to its image list. It has no methods beyond
 * construction.
 */
package ru.teldevex.petshop.beldador.presentation.view.repeat_selection

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import cartbinding.CartRepeatSelectionViewBinding
import decoration.SpacingDecoration
import ru.teldevex.petshop.beldador.R

class RepeatSelectionView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0, 0) {

    /**
     * Passing this as the root attaches the inflated views directly to this view.
     */
    private val binding = CartRepeatSelectionViewBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.cart_repeat_selection_view, this)
    )

    init {
        background = ContextCompat.getDrawable(context, R.drawable.base_background_shadow)
        val spacingDecoration = SpacingDecoration(context, R.dimen.margin_12)
        binding.orderProductsImageList.addItemDecoration(spacingDecoration, -1)
    }

}
