// Stand-in for Yandex MapKit (not served by any registry): only the members the app calls. It draws nothing;
// MapView is an empty FrameLayout holding one Map and counting start/stop.
package com.yandex.mapkit.mapview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.yandex.mapkit.map.Map

open class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    val map = Map()
    var started = false
        private set

    open fun onStart() { started = true }
    open fun onStop() { started = false }
    fun onMemoryWarning() {}
}
