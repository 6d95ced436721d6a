/*
 * Builds the store file path from the app's files directory: datastore/ then the holder's name
 * plus a preferences_pb suffix, so the name "settings" gives datastore/settings.preferences_pb.
 */
package app.datastore

import android.content.Context
import java.io.File

internal class DataStoreFile(private val context: Context, private val holder: DataStoreHolder) : () -> File {
  override fun invoke(): File {
    val fileName = "${holder.name}.preferences_pb"
    return File(context.applicationContext.filesDir, "datastore/$fileName")
  }
}
