/*
 * Records a completed migration by writing true into the injected result storable. The write runs
 * on Dispatchers.IO, so the caller suspends rather than blocking.
 */
package token

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import petshop.network.api.MigrationApi
import ru.teldevex.roboswag.core.observables.storable.b_2

class MigrationRepository(
    private val migrationApi: MigrationApi,
    private val migrationResultStorable: b_2<String, Boolean, Boolean>
) {

    suspend fun saveMigrationCompleted() {
        withContext(Dispatchers.IO) {
            migrationResultStorable.b(true)
        }
    }
}
