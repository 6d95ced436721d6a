/*
 * Page-change callback that drives auto-scrolling of a CarouselSliderViewPager. Each page
 * selection cancels the pager's pending job. While auto-scroll is on and the adapter has items, it
 * then launches a coroutine on the view's scope that waits 3000 ms and moves the inner ViewPager2
 * one page left or right.
 */
package ru.teldevex.petshop.core_ui.carousel_slider

import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.teldevex.petshop.core_ui.carousel_slider.CarouselSliderViewPager.AutoScrollDirection
import viewscope.getViewScope

class CarouselPageChangeCallback(private val pager: CarouselSliderViewPager) :
    ViewPager2.OnPageChangeCallback() {

	override fun onPageSelected(position: Int) {
		with(pager) {
			// Cancelling before rescheduling restarts the 3-second countdown from each newly
			// selected page.
			job?.cancel()
			job = null
			if (direction != AutoScrollDirection.NONE && carouselAdapter.itemCount > 0) {
				direction = nextDirection()
				job = getViewScope().launch {
					delay(3000L)

					val viewPager = binding.viewPager
					when (direction) {
						AutoScrollDirection.LEFT -> viewPager.currentItem = viewPager.currentItem - 1
						AutoScrollDirection.RIGHT -> viewPager.currentItem = viewPager.currentItem + 1
						else -> {
						}
					}
					direction = nextDirection()
				}
			}

			if (job == null && direction == AutoScrollDirection.NONE) {
				if (currentPage < position) {
					val newDirection = AutoScrollDirection.LEFT
				} else if (currentPage > position) {
					val newDirection = AutoScrollDirection.LEFT
				}
				currentPage = position
			}
		}
	}
}
