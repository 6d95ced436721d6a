/*
 * Inflates the map layout into a FrameLayout and wraps its MapView in a MapViewHolder. It also
 * creates a lifecycle observer and memory callbacks that both receive this container. Owners
 * register the two through the internal getters and later remove them with MapViewDisposer. The
 * view also moves the map logo to the top right and keeps parents from intercepting a touch
 * gesture between ACTION_DOWN and ACTION_UP.
 */
package app.map2

import android.annotation.SuppressLint
import android.content.ComponentCallbacks
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewbinding.ViewBindings
import com.yandex.mapkit.logo.Alignment
import com.yandex.mapkit.logo.HorizontalAlignment
import com.yandex.mapkit.logo.VerticalAlignment
import com.yandex.mapkit.mapview.MapView
import mapbinding.MapViewHolder

@SuppressLint("ViewConstructor")
internal class MapContainerView(context: Context) : FrameLayout(context) {
    val mapViewHolder: MapViewHolder
    /**
     * These getters expose the private instances, so registration and removal use the same
     * objects.
     */
    internal val lifecycleEventObserver: LifecycleEventObserver get() = lifecycleObserver
    internal val componentCallbacks: ComponentCallbacks get() = componentCallbacksListener

    private val lifecycleObserver: MapViewLifecycleObserver
    private val componentCallbacksListener: MapMemoryCallbacks

    init {
        LayoutInflater.from(context).inflate(R.layout.view_map, this)

        // Throws a NullPointerException naming the resource if view_map has no child with the
        // given id.
        fun <T : View> find(@IdRes id: Int): T {
            return ViewBindings.findChildViewById(this, id)
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
        }

        val mapView: MapView = find(R.id.map)
        mapViewHolder = MapViewHolder(mapView)
        // This runs after mapViewHolder is assigned, because both helpers take this container and
        // MapMemoryCallbacks reads mapViewHolder from it.
        lifecycleObserver = MapViewLifecycleObserver(this)
        componentCallbacksListener = MapMemoryCallbacks(this)

        mapView.map.logo.apply {
            setAlignment(Alignment(HorizontalAlignment.RIGHT, VerticalAlignment.TOP))
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // From finger down until finger up, ancestors may not intercept, so a scrolling parent
            // cannot take over map drags.
            MotionEvent.ACTION_DOWN ->
                parent.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_UP ->
                parent.requestDisallowInterceptTouchEvent(false)
        }
        return super.dispatchTouchEvent(event)
    }
}
