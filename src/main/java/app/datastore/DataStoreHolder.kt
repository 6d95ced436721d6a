/*
 * Creates one preferences DataStore per holder on first request and returns that same instance
 * afterwards. The store gets the holder's corruption handler, the migrations that produceFile
 * returns for the application context, the holder's scope, and a DataStoreFile named after this
 * holder. The volatile field lets later calls skip the lock once the store exists.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope

class DataStoreHolder(
    val name: String,
    private val serializer: ReplaceFileCorruptionHandler<Preferences>?,
    private val produceFile: (Context) -> List<DataMigration<Preferences>>,
    private val scope: CoroutineScope
) {
    private val lock = Any()
    @Volatile
    private var datastore: DataStore<Preferences>? = null

    fun getValue(property: KProperty<*>, thisRef: Any): DataStore<Preferences> {
        // The receiver must be a Context; any other receiver makes this cast throw
        // ClassCastException.
        val context = thisRef as Context
        // The store is created once under the lock and reused afterwards.
        return datastore ?: synchronized(lock) {
            // The field is checked again inside the lock so that a second thread, which waited
            // here while the first built the store, reuses that store instead of creating another.
            if (datastore == null) {
                // Make sure we are storing under applicationContext.
                val applicationContext = context.applicationContext
                datastore = PreferenceDataStoreFactory.create(
                    corruptionHandler = serializer,
                    migrations = produceFile(applicationContext),
                    scope = scope,
                    produceFile = DataStoreFile(applicationContext, this)
                )
            }
            datastore!!

        }
    }
}
