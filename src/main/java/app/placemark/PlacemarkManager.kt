/*
 * Fetches placemark images through Coil's shared image loader and stores them as PNG files in one
 * cache directory, where loadPlacemarkCoroutine finds them by the same last-segment name. The
 * directory must exist before savePlacemark runs, and clearDirectory creates it or empties it.
 */
package app.placemark

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import coil.Coil
import coil.request.ImageRequest
import coil.request.SuccessResult
import java.io.File

class PlacemarkManager(
    private val context: Context
) {
    val directory by lazy {
        File(context.cacheDir.path  + "placemark")
    }

    /**
     * Deletes only direct entries, and skips deletion when the listing is null.
     */
    fun clearDirectory() {
        if (directory.exists().not()) directory.mkdirs()
        else {
            directory.listFiles()?.forEach { it.delete() }
        }
    }

    /**
     * Gives Success(null) when Coil has no success result, and otherwise the flag from compress. A
     * drawable that is not a BitmapDrawable, or a missing directory, ends as a failure.
     */
    suspend fun savePlacemark(id: String): Result<Boolean?> {
        return runCatching {
            val loader = Coil.imageLoader(context)
            val request = ImageRequest.Builder(context)
                .data(id)
                .build()

            val result = loader.execute(request)
            val drawable = (result as? SuccessResult)?.drawable  ?: return@runCatching null
            val bitmap = (drawable as BitmapDrawable).bitmap

            check(directory.exists()) { "Placemark directory not exists" }

            val filename = id.split("/").last()
            val file = File(directory, filename)
            if (file.exists().not()) file.createNewFile()
            file.outputStream().use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            }
        }
    }

    /** A carrier's placemark image as a bitmap (PickupPlacemarkProvider keeps it); null when it does not load as one. */
    suspend fun loadPlacemark(url: String): Bitmap? {
        // Nothing is written to the directory here.
        val result = Coil.imageLoader(context).execute(ImageRequest.Builder(context).data(url).build())
        return ((result as? SuccessResult)?.drawable as? BitmapDrawable)?.bitmap
    }
}
