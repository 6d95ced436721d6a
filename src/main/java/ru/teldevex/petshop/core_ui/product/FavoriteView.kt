/*
 * Shows a favourite toggle whose click hands the stored state to a caller-supplied action without
 * flipping it. The caller decides the new state and pushes it back through setFavorite, which
 * stores it and swaps the bottom view's background.
 */
package ru.teldevex.petshop.core_ui.product

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.ItemFavoriteBinding

/**
 * View for manage favorite property of product
 * [.setFavorite] and [.setupAction] has to be used for configuration
 */
class FavoriteView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet, 0) {

    /**
     * This is the value passed to the click action, and it changes only through setFavorite.
     */
    private var isFavorite = false
    private val binding = ItemFavoriteBinding.inflate(LayoutInflater.from(context), this)

    fun setFavorite(isFavorite: Boolean) {
        setFavoriteStatus(isFavorite)
    }

    fun setupAction(action: (isFavorite: Boolean) -> Unit) {
        binding.actionView.setOnClickListener {
            action.invoke(isFavorite)
        }
    }

    private fun setFavoriteStatus(isFavorite: Boolean) {
        this.isFavorite = isFavorite
        binding.bottomView.setBackgroundResource(
            if (isFavorite) {
                2131165567
            } else {
                2131165566
            }
        )
    }
}
