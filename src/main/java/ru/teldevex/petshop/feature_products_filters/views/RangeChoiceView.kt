package ru.teldevex.petshop.feature_products_filters.views

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import app.catalog.filters.RangeFilterItem
import app.catalog.model.SelectedValues
import ru.teldevex.petshop.feature_products_filters.R

/**
 * A range filter (price or weight): its title and the "from" and "to" bounds. A changed bound reports the item with
 * the bounds chosen (a cleared bound falls back to the range's end; both cleared: no choice).
 */
class RangeChoiceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val title = TextView(context)
    private val minInput = EditText(context)
    private val maxInput = EditText(context)
    private var item: RangeFilterItem? = null
    private var onRangeChanged: ((RangeFilterItem) -> Unit)? = null
    private var binding = false

    init {
        orientation = VERTICAL
        addView(title)
        val inputs = LinearLayout(context)
        listOf(minInput, maxInput).forEach { input ->
            input.inputType = InputType.TYPE_CLASS_NUMBER
            inputs.addView(input, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            input.doAfterTextChanged { if (!binding) report() }
        }
        addView(inputs)
    }

    fun bind(item: RangeFilterItem, onRangeChanged: (RangeFilterItem) -> Unit) {
        this.item = item
        this.onRangeChanged = onRangeChanged
        title.text = context.getString(item.type.titleRes)
        val value = item.value
        minInput.hint = context.getString(R.string.filter_range_from, value.minValue)
        maxInput.hint = context.getString(R.string.filter_range_to, value.maxValue)
        setTexts(value.selectedValues?.min?.toString().orEmpty(), value.selectedValues?.max?.toString().orEmpty())
    }

    /** Clears both bounds (the choice was dropped elsewhere) without reporting it back. */
    fun resetValues() = setTexts("", "")

    private fun setTexts(min: String, max: String) {
        binding = true
        minInput.setText(min)
        maxInput.setText(max)
        binding = false
    }

    private fun report() {
        val item = item ?: return
        val min = minInput.text.toString().toIntOrNull()
        val max = maxInput.text.toString().toIntOrNull()
        val selected = if (min == null && max == null) null else SelectedValues(max ?: item.value.maxValue, min ?: item.value.minValue)
        onRangeChanged?.invoke(item.copy(value = item.value.withSelectedValues(selected)))
    }
}
