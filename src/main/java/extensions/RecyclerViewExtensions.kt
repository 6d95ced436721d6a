package extensions

import androidx.recyclerview.widget.RecyclerView

/** A fresh pool of row views for the list (declared nowhere; written from StoresFragment, which calls it before refilling the list). */
fun RecyclerView.setupViewPool() {
    setRecycledViewPool(RecyclerView.RecycledViewPool())
}
