/*
 * Rounded card that shows a bonus count in one of two wordings. Both setters hide the first
 * sub-layout, show the second, fill in its count and title, and turn on either the prefix or the
 * suffix label. The last call made decides which wording is visible.
 */
package ru.teldevex.petshop.core_ui.bonuses

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import ru.teldevex.petshop.core_ui.R
import ui.layout.util.DimensionUtils
import viewbinding.LayoutUseBonusesButtonBinding

class JalleTroButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : CardView(context, attrs, 0) {

	val binding = LayoutUseBonusesButtonBinding.inflate(LayoutInflater.from(context), this)

	init {
		// The radius is converted from 8dp to pixels so the corners look the same on any screen
		// density.
		radius = DimensionUtils.dpToPxFloat(8f)
	}

	fun setAvailableBonuses(bonusesCount: Int) {
		binding.firstBinding.root.isVisible = false
		binding.secondBinding.root.isVisible = true

		binding.secondBinding.apply {
			count.text = bonusesCount.toString()
			title.text = context.getString(R.string.title_bonuses_count_use)
			jalleTroTitlePrefix.isVisible = true
			jalleTroTitleSufix.isVisible = false
		}

		elevation = 0F
	}

	fun setUsedBonuses(bonusesCount: Int) {
		binding.firstBinding.root.isVisible = false
		binding.secondBinding.root.isVisible = true

		binding.secondBinding.apply {
			count.text = bonusesCount.toString()
			title.text = context.getString(R.string.title_bonuses_count_used)
			jalleTroTitlePrefix.isVisible = false
			jalleTroTitleSufix.isVisible = true
		}

		elevation = 0F
	}
}
