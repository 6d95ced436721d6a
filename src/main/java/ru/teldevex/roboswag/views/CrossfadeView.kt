/*
 * Switches between children with fade animations, selects a child by view id, and shows the child
 * whose id matches the default_child_id attribute as soon as that child is added.
 */
package ru.teldevex.roboswag.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ViewAnimator
import androidx.annotation.IdRes
import androidx.core.view.children

class CrossfadeView : ViewAnimator {

    @IdRes
    private val defaultChildId: Int

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setInAnimation(context, R.anim.anim_fade_in)
        setOutAnimation(context, R.anim.anim_fade_out)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CrossfadeView, 0, 0)
        // Defaults to 0 when the attribute is unset.
        defaultChildId = typedArray.getResourceId(R.styleable.CrossfadeView_default_child_id, 0)
        typedArray.recycle()
    }

    /**
     * An id with no matching child leaves the display unchanged. If several children share the id,
     * the last one wins, and a child already displayed is not set again.
     */
    fun showChildWithId(@IdRes id: Int) {
        children.forEachIndexed { index, child ->
            if (child.id == id && displayedChild != index) {
                displayedChild = index
            }
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        if (child.id == defaultChildId) {
            showChildWithId(defaultChildId)
        }
    }
}
