package views

import android.graphics.drawable.Drawable
import android.widget.TextView

/** Puts [drawable] left of the text (declared nowhere; written from the pickup rows' opening-hours dot). */
fun TextView.setLeftDrawable(drawable: Drawable?) = setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
