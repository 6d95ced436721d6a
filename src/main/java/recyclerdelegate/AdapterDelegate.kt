package recyclerdelegate

import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ReadOnlyProperty

/**
 * A screen's list adapter (the order form's, declared nowhere; written from that caller): made once by [create], and set on
 * the list [recycler] gives whenever it is read while that list shows another (so a re-created view gets it again).
 */
fun <A : RecyclerView.Adapter<*>> adapter(create: () -> A, recycler: () -> RecyclerView): ReadOnlyProperty<Any?, A> {
    var made: A? = null
    return ReadOnlyProperty { _, _ ->
        val adapter = made ?: create().also { made = it }
        val list = recycler()
        if (list.adapter !== adapter) list.adapter = adapter
        adapter
    }
}
