package app.storage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.teldevex.roboswag.core.observables.storable.b_2

/**
 * The client id kept in the preferences (SingleActivity's clientIdRepository: it goes to the trackers'
 * global parameters, and a new one is saved after sign-in). Reads and writes on the IO dispatcher;
 * a missing value reads as "". (app/clientid/ClientIdRepository, merged in the recovered code with an
 * appcompat insets listener, stays out of the build.)
 */
class ClientIdStore(private val clientIdStorable: b_2<String, String, String>) {

    suspend fun getClientId(): String = withContext(Dispatchers.IO) { clientIdStorable.a() ?: "" }

    suspend fun saveClientId(clientId: String) {
        withContext(Dispatchers.IO) { clientIdStorable.b(clientId) }
    }
}
