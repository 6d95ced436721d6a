/*
 * Reads a cached placemark back as a bitmap, giving null when the directory or file is missing or
 * decoding throws.
 */
package app.placemark

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

fun loadPlacemarkCoroutine(manager: PlacemarkManager, id: String): Bitmap? {
    return runCatching {
        check(manager.directory.exists()) { "Placemark directory not exists" }

        // For "a/b/pin.png" the file looked up is "pin.png".
        val filename = id.split("/").last()
        val file = File(manager.directory, filename)
        check(file.exists()) { "File $file not exists" }
        file
    }.mapCatching {
        it.inputStream().use { input -> BitmapFactory.decodeStream(input) }
    }.getOrNull()
}
