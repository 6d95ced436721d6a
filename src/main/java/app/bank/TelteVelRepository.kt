package app.bank

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import ru.teldevex.roboswag.core.observables.storable.Storable

/**
 * Wraps the storable that holds the last bank used for redirection.
 */
class TelteVelRepository(
    val storable: Storable<String, String, String>
) {
    // The bodies are the coroutine classes beside; the bank list is read off the main thread.
    suspend fun fetchBanks() = withContext(Dispatchers.IO) { FetchBanksCoroutine()(this) }

    suspend fun getRedirectedBankPackage() = coroutineScope { GetRedirectedBankCoroutine(this@TelteVelRepository)(this) }

    suspend fun saveRedirectedBank(bankName: String) = coroutineScope { SaveRedirectedBankCoroutine(this@TelteVelRepository, bankName)(this) }
}
