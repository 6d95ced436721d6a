// Stand-in for Yandex MapKit (not served by any registry): only the members the app calls. It draws nothing;
// MapKitFactory keeps the API key and counts start/stop calls.
package com.yandex.mapkit

import android.content.Context

class MapKitFactory private constructor() {
    var started = 0
        private set

    fun onStart() { started++ }
    fun onStop() { started-- }

    companion object {
        @JvmStatic var apiKey: String? = null
            private set
        private val instance = MapKitFactory()

        @JvmStatic fun setApiKey(key: String) { apiKey = key }
        @JvmStatic fun initialize(context: Context) {}
        @JvmStatic fun getInstance(): MapKitFactory = instance
    }
}
