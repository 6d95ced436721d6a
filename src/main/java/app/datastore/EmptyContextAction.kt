/*
 * Returns an empty migration list for any context. The shared Default instance fits the migrations
 * parameter of DataStoreHolder, so a store created with it runs no migrations.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences

internal class EmptyContextAction : (Context) -> List<DataMigration<Preferences>> {
    override fun invoke(context: Context): List<DataMigration<Preferences>> = emptyList()
    companion object {
        @JvmField
        val Default = EmptyContextAction()
    }
}
