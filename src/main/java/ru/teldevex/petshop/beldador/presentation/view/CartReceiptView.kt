/*
 * Adds a loading state to ReceiptView. While loading, a ripple-colored overlay covers the content
 * as the foreground and the inherited progress bar is shown; turning loading off removes both.
 */
package ru.teldevex.petshop.beldador.presentation.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.ui.notification.ReceiptView
import ru.teldevex.petshop.R

internal class CartReceiptView(context: Context, attrs: AttributeSet?) : ReceiptView(context, attrs, 0, 0) {

    /**
     * One drawable is created per view and reused on every call.
     */
    private val loadingDrawable = ColorDrawable(ContextCompat.getColor(context, R.color.itemRipple))

    fun setLoading(value: Boolean) {
        foreground = if (value) loadingDrawable else null
        binding.progressBar.isVisible = value
    }
}
