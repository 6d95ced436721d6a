package extensions

import androidx.recyclerview.widget.RecyclerView

/** A fresh pool of row views for the list (declared nowhere; written from StoresFragment, which calls it before refilling the list). */
fun RecyclerView.setupViewPool() {
    setRecycledViewPool(RecyclerView.RecycledViewPool())
}

/** Removes every item decoration of the list (declared nowhere; written from search.SearchFiltersSheet, whose placeholder row shows without dividers). */
fun clearItemDecorations(recyclerView: RecyclerView) {
    while (recyclerView.itemDecorationCount > 0) {
        recyclerView.removeItemDecorationAt(0)
    }
}
