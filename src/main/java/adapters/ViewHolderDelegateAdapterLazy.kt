package adapters

import androidx.recyclerview.widget.RecyclerView

/** The adapter [create] makes, set on the [recycler] on first use (declared nowhere; written from the pickup picker). */
fun <A : RecyclerView.Adapter<*>> viewHolderDelegateAdapterLazy(create: () -> A, recycler: () -> RecyclerView): Lazy<A> =
    lazy { create().also { recycler().adapter = it } }
