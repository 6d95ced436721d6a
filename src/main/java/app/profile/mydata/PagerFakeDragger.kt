package app.profile.mydata

import adapters.DelegateListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Observes the adapter and rebuilds the page transformer whenever an item range changes, so pages
 * are redrawn for the new data.
 */
class PagerFakeDragger(
    private val pager: ViewPager2,
    private val adapter: DelegateListAdapter,
) : RecyclerView.AdapterDataObserver() {

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        pager.setPageTransformer(PagerPageTransformer(positionStart, adapter, pager))
        // A one-pixel fake drag makes the pager apply the new transformer to the visible pages.
        pager.beginFakeDrag()
        pager.fakeDragBy(-1f)
        pager.endFakeDrag()
    }
}
