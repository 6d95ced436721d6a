package ru.teldevex.petshop.core_ui

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * Scroll view that never moves focus into its children when first laid out.
 */
class NonFocusingScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs) {

    override fun onRequestFocusInDescendants(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        //to disable auto focusing to first EditText with autoFocus in descendants
        return true
    }
}
