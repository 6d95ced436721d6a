/*
 * A header row with a filter title and a sorting title. Their compound icons are moved down by one
 * dp to line up with the text. Only the sorting title's text can be changed afterwards.
 */
package ru.teldevex.petshop.core_ui.product.filter_and_sorting

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import extensions.endDrawable
import extensions.startDrawable
import layouts.FiltersAndSortingBinding
import utils.DimensionUtils

class FiltersAndSortingView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val binding = FiltersAndSortingBinding.inflate(LayoutInflater.from(context), this)

    init {
        // copyBounds returns a copy, so the offset rectangle has to be assigned back for the shift
        // to apply; nothing happens when there is no end drawable.
        binding.sortingTitle.endDrawable?.let { drawable ->
            drawable.bounds = drawable.copyBounds().apply { offset(0, DimensionUtils.dpToPx(1)) }
        }

        binding.filterTitle.startDrawable?.let { drawable ->
            drawable.bounds = drawable.copyBounds().apply { offset(0, DimensionUtils.dpToPx(1)) }
        }
    }

    fun setSortingTitle(title: String) {
        binding.sortingTitle.text = title
    }
}
