package ru.teldevex.petshop.core_ui.hints

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.updatePadding
import ui.layout.util.dpToPx

/** A hint card: its text and a close button that runs the action given to [setupCloseAction]. */
class HintView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** The card's views. */
    class Binding(val hintText: TextView, val closeButton: ImageView)

    val binding: Binding = Binding(TextView(context), ImageView(context))

    init {
        addView(binding.hintText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        binding.hintText.updatePadding(right = 24.dpToPx)
        binding.closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        addView(binding.closeButton, LayoutParams(20.dpToPx, 20.dpToPx, Gravity.END or Gravity.TOP))
    }

    fun setupCloseAction(action: () -> Unit) {
        binding.closeButton.setOnClickListener { action() }
    }

    /** The space under the card's text, in dp. */
    fun setHintCardBottomMargin(margin: Int) {
        binding.hintText.updatePadding(bottom = margin.dpToPx)
    }
}
