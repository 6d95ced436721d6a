package app.ui.view

import android.view.View
import android.view.ViewOutlineProvider
import androidx.viewpager2.widget.ViewPager2

/** The pager's page-change callback (the screens add it as it is: the base class's no-op callbacks). */
class PagerScrollCallback : ViewPager2.OnPageChangeCallback()

fun ViewPager2.addScrollCallback(callback: ViewPager2.OnPageChangeCallback) = registerOnPageChangeCallback(callback)

/** The view casts its shadow by its bounds (the shadow shows once it has elevation). */
fun View.applyOutlineShadow() {
    outlineProvider = ViewOutlineProvider.BOUNDS
}
