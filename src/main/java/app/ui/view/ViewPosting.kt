package app.ui.view

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/** Runs [block] on the view after the current message of the main thread (the input event being handled). */
fun <T : View> T.postRun(block: T.() -> Unit) {
    post { block() }
}

/** The drawable tinted with [color], a copy of its own so other users of the drawable keep their colour. */
fun View.tintBackground(@DrawableRes drawableRes: Int, @ColorInt color: Int): Drawable? =
    ContextCompat.getDrawable(context, drawableRes)?.mutate()?.also { DrawableCompat.setTint(it, color) }
