/*
 * Reads the stored client id on the IO dispatcher; a null value becomes an empty string.
 */
package app.clientid

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ClientIdRepository.getClientId(): String {
    return withContext(Dispatchers.IO) {
        (target as ru.teldevex.roboswag.core.observables.storable.b_2).a() as String? ?: ""
    }
}
