/*
 * RecyclerView whose top fading edge strength is always zero, so only the bottom edge fades.
 */
package ru.teldevex.petshop.core_ui

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class BottomFadingRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs, 0) {

    override fun getTopFadingEdgeStrength(): Float = 0f
}
