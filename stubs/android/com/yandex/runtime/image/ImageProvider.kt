// Stand-in for Yandex MapKit (not served by any registry): only the members the app calls. It draws nothing;
// an ImageProvider keeps the bitmap it was made from.
package com.yandex.runtime.image

import android.graphics.Bitmap

class ImageProvider private constructor(val bitmap: Bitmap) {
    companion object {
        @JvmStatic fun fromBitmap(bitmap: Bitmap): ImageProvider = ImageProvider(bitmap)
    }
}
