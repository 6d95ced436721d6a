/*
 * Runnable that makes the wrapped ViewPager2 match its page heights when run.
 */
package carousel

import androidx.viewpager2.widget.ViewPager2
import app.ui.view.matchPageHeights

internal class CarouselPageRunnable(private val viewPager: ViewPager2) : Runnable {

    override fun run() {
        viewPager.matchPageHeights()
    }

}
