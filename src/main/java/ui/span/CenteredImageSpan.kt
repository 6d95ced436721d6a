package ui.span

import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan

/** An image in a line of text, centred on it (declared nowhere; written from the pickup rows' metro icon). */
class CenteredImageSpan(drawable: Drawable) : ImageSpan(drawable, DynamicDrawableSpan.ALIGN_CENTER)
