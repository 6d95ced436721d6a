package extensions

import android.graphics.drawable.Drawable
import android.widget.TextView

/** Puts [drawable] at the start of the text (declared nowhere; written from the pickup picker's map/list button). */
fun TextView.setDrawableStart(drawable: Drawable?) = setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
