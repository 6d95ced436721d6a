// Stand-in for Yandex MapKit (not served by any registry): only the members the app calls. It draws nothing;
// a ViewProvider keeps the view that a placemark shows.
package com.yandex.runtime.ui_view

import android.view.View

class ViewProvider @JvmOverloads constructor(val view: View, val cacheable: Boolean = true)
