/*
 * Shows one filter property as a titled group of choice chips: at most six value chips, or seven
 * for property id -1, plus a bold chip counting the hidden values. setupChoiceFilters rebuilds the
 * whole group on each call. It styles value chips by the property's exclusion flag and passes
 * check changes to a ChipCheckListener that receives this view. The count chip sends the property
 * id and title to moreValuesAction. setupTooltipAction adds a touch listener only when the title
 * already has a hint drawable, so it has an effect only after setupChoiceFilters has run for a
 * property with a non-blank hint.
 */
package ru.teldevex.petshop.feature_products_filters.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.catalog.model.FilterPropertyValue
import app.catalog.model.ProductFilterProperty
import app.ui.binding.ChipsChoiceBinding
import app.ui.view.TooltipTouchListener
import app.ui.view.enableHint
import app.ui.view.hintDrawable
import ui.layout.util.DimensionUtils
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import ru.teldevex.petshop.feature_products_filters.R
import androidx.core.content.ContextCompat
import app.filters.listeners.ChipCheckListener

class ChipsChoiceView : ConstraintLayout {

    private val binding: ChipsChoiceBinding
    var propertyFilterAction: ((property: ProductFilterProperty, it: FilterPropertyValue) -> Unit)? = null
    private var moreValuesAction: ((propertyId: Int, propertyTitle: String) -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0, 0) {
        LayoutInflater.from(context).inflate(R.layout.chips_choice_view, this)
        binding = ChipsChoiceBinding.bind(this)
        setPadding(
            DimensionUtils.dpToPx(16),
            paddingTop,
            DimensionUtils.dpToPx(16),
            paddingBottom
        )
    }

    fun setupChoiceFilters(property: ProductFilterProperty) {
        with(binding) {
            // Clearing first means calling this again for a new property replaces the chips
            // instead of adding to them.
            chipGroup.removeAllViews()
            val spacing = DimensionUtils.dpToPx(10)
            chipGroup.chipSpacingHorizontal = spacing

            titleView.also { textView ->
                val hintText = property.hint?.description
                // A null or blank hint description leaves the title without a hint icon.
                if (hintText?.isNotBlank() == true) {
                    textView.enableHint(textView.context.getDrawable(R.drawable.ic_filter_hint))
                    textView.hintDrawable?.apply {
                        // The icon's bounds are moved 2 dp down and written back.
                        val bounds = this?.copyBounds()
                        bounds?.offset(0, DimensionUtils.dpToPx(HINT_ADDITIONAL_OFFSET))
                        bounds?.let { setBounds(it) }
                    }
                }
                textView.text = property.title
            }
            // Property id -1 gets one extra visible chip, seven instead of six.
            val showCount = if (property.id == -1) {
                MAX_AGIL_PET_CHIPS
            } else {
                MAX_CHIPS
            }
            // take returns every value when there are fewer than showCount, and in that case no
            // count chip is added.
            property.values.take(showCount)
                .forEach { value ->
                    createChipInstance(
                        toIncludeList = !property.isExcluded
                    ).apply {
                        text = value.title
                        isChecked = value.isSelected
                        // The 1 dp outline reflects the checked state only when the chip is built.
                        chipStrokeWidth =
                            if (isChecked) DimensionUtils.dpToPxFloat(1f) else 0f
                        setTextAppearance(R.style.Widget_MaterialComponents_Chip_Filter_Base)
                        // The callback fires on every check change with the value in its new checked state.
                        setOnCheckedChangeListener(ChipCheckListener(this@ChipsChoiceView, property, value))
                    }.also {
                        chipGroup.addView(it)
                    }
                }
            property.values.size.let { moreCount ->
                if (moreCount > showCount) {
                    // For 10 values and showCount 6, hiddenCount is 4.
                    val hiddenCount = moreCount - showCount
                    createChipInstance(
                        bold = true,
                        toIncludeList = property.isExcluded
                    ).apply {
                        // The chip cannot be checked, so a tap only runs the click listener below
                        // and never toggles it.
                        isCheckable = false
                        // plural form of the "more values" label for the hidden count
                        val moreTextRes = if (hiddenCount % 100 in 11..20) {
                            R.string.chip_more_values_many
                        } else {
                            when (hiddenCount % 10) {
                                1 -> R.string.chip_more_values_one
                                in 2..4 -> R.string.chip_more_values_few
                                else -> R.string.chip_more_values_many
                            }
                        }
                        text = context.getString(moreTextRes, hiddenCount.toString())
                        setTextAppearance(R.style.MoreChipText)
                        letterSpacing = LETTER_SPACING
                        setOnClickListener { moreValuesAction?.invoke(property.id, property.title) }
                    }.also {
                        chipGroup.addView(it)
                    }
                }
            }
        }
    }

    /**
     * The bold style wins over the include flag. A non-bold chip takes the Choice style and colour
     * FF316452 when included, or the Excluded style and colour EFB246CC when excluded.
     */
    private fun createChipInstance(
        bold: Boolean = false,
        toIncludeList: Boolean = true
    ): Chip {
        val context = context
        return Chip(context, null).apply {
            setChipDrawable(
                ChipDrawable.createFromAttributes(
                    context,
                    null,
                    0,
                    if (bold) {
                        R.style.Widget_MaterialComponents_Chip_Action_Bold
                    } else if (toIncludeList) {
                        R.style.Widget_MaterialComponents_Chip_Choice
                    } else {
                        R.style.Widget_MaterialComponents_Chip_Choice_Excluded
                    }
                )
            )
            setEnsureMinTouchTargetSize(false)
            height = DimensionUtils.dpToPx(BASE_CHIP_HEIGHT)
            if (!bold) {
                height = DimensionUtils.dpToPx(36)
                // Bold chips keep the text colour from their style because this block is skipped
                // for them.
                setTextColor(ContextCompat.getColor(context, if (toIncludeList) R.color.FF316452 else R.color.EFB246CC))
            }
        }
    }

    fun setupPropertyFilterSelectedAction(action: (property: ProductFilterProperty, it: FilterPropertyValue) -> Unit) {
        propertyFilterAction = action
    }

    fun setupMorePropertyValuesAction(action: (propertyId: Int, propertyTitle: String) -> Unit) {
        moreValuesAction = action
    }

    /**
     * Has no effect if the current title has no hint drawable, so it must run after
     * setupChoiceFilters.
     */
    fun setupTooltipAction(
        toolTipAction: (View) -> Unit
    ) {
        with(binding) {
            titleView.also { textView ->
                if (textView.hintDrawable != null) {
                    textView.setOnTouchListener(TooltipTouchListener(textView, toolTipAction))
                }
            }
        }
    }

    companion object {
        const val defaultCount = 0
        private const val MAX_CHIPS = 6
        private const val MAX_AGIL_PET_CHIPS = 7
        private const val BASE_CHIP_HEIGHT = 36
        private const val HINT_ADDITIONAL_OFFSET = 2
        private const val LETTER_SPACING = 0.01f
    }
}
