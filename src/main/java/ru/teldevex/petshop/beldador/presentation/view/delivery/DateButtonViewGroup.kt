/*
 * A horizontally scrolling container that inflates its date-buttons layout into itself and exposes
 * the binding so callers can reach those buttons.
 */
package ru.teldevex.petshop.beldador.presentation.view.delivery

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.HorizontalScrollView
import databinding.ViewDateButtonsBinding

class DateButtonViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs, 0) {

    val binding = ViewDateButtonsBinding.inflate(LayoutInflater.from(context), this)
}
