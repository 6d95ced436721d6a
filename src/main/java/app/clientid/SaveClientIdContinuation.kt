/*
 * Writes the client id to the storable on the IO dispatcher, off the caller's thread.
 */
package app.clientid

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ClientIdRepository.saveClientId(clientId: String) {
    withContext(Dispatchers.IO) {
        (target as ru.teldevex.roboswag.core.observables.storable.b_2).b(clientId)
    }
}
