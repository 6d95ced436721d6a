/*
 * Stores two untyped values and offers three unrelated operations, each of which casts primary and
 * secondary to the types it needs. The operations create a Crashlytics marker file, load catalog
 * categories for the current city, and read a hex-encoded keyset from shared preferences. Which
 * operation works depends on how the object was built, and a mismatched call fails its casts.
 */
package app.catalog.categories

import com.google.firebase.crashlytics.internal.persistence.FileStore as g_2
import com.google.crypto.tink.subtle.Hex as d_2
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import app.catalog.data.CatalogRepository
import app.di.inject.GetLocationInteractor
import java.io.CharConversionException
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import mapper.toCategory
import ru.teldevex.petshop.network.models.response.CategoryResponse

/**
 * Holds two values whose meaning depends on the operation used:
 * a marker name and its file store, a catalog repository and a location interactor,
 * or shared preferences and a keyset name.
 */
class GetCategoriesUseCase(
    val primary: Any,
    val secondary: Any,
) {

    /**
     * Opens the ENCRYPTED_SHARED_PREFS preferences in mode 0, which is MODE_PRIVATE, through the
     * application context. This produces the preferences and keyset-name pair that readKeyset
     * expects.
     */
    constructor(context: Context, keysetName: String) : this(
        context.applicationContext.getSharedPreferences("ENCRYPTED_SHARED_PREFS", 0),
        keysetName,
    )

    /**
     * Expects a marker name and a file store. An IOException is only logged, so callers cannot
     * tell whether the file exists.
     */
    fun createMarker() {
        val markerName = primary as String
        try {
            (secondary as g_2).getCommonFile(markerName).createNewFile()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: $markerName", e)
        }
    }

    /**
     * Expects a CatalogRepository and a GetLocationInteractor. It uses the id of
     * getLocation().cityOrDefault to fetch the responses and maps each response to a category.
     */
    suspend fun invoke(): Serializable {
        val regionId = (secondary as GetLocationInteractor).getLocation().cityOrDefault.id
        val categories = (primary as CatalogRepository).getCategories(regionId)
            .map { response: CategoryResponse -> response.toCategory() }
        // An empty result throws IllegalStateException rather than returning an empty list.
        check(categories.isNotEmpty()) { "Something going wrong. Categories is empty" }
        return categories as Serializable
    }

    @Throws(CharConversionException::class, FileNotFoundException::class)
    fun readKeyset(): ByteArray {
        val keysetName = secondary as String
        try {
            val value = (primary as SharedPreferences).getString(keysetName, null)
                ?: throw FileNotFoundException("can't read keyset; the pref value $keysetName does not exist")
            return d_2.decode(value)
        } catch (e: ClassCastException) {
            throw CharConversionException("can't read keyset; the pref value $keysetName is not a valid hex string")
        } catch (e: IllegalArgumentException) {
            throw CharConversionException("can't read keyset; the pref value $keysetName is not a valid hex string")
        }
    }
}
