package app.petshop.singleactivity

import app.storage.ClientIdStore
import kotlinx.coroutines.CoroutineScope

/** Reads the stored client id (SingleActivity runs it on the IO dispatcher); "" when none is stored. */
class ClientIdLoader(private val clientIdRepository: ClientIdStore, continuation: Any?) : suspend (CoroutineScope) -> String {

    override suspend fun invoke(scope: CoroutineScope): String = clientIdRepository.getClientId()
}
