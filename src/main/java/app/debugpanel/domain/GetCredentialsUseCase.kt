package app.debugpanel.domain

import android.text.TextUtils
import app.storage.ClientIdStore as SystemBarInsetsListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
// left out (r9.t_2 declared nowhere: its conversion is not worked out): import r9.t_2

class GetCredentialsUseCase(
    private val credentialsRepository: SystemBarInsetsListener,
) {

    /**
     * Reads the client id off the main thread and converts it when it is purely numeric.
     */
    suspend operator fun invoke(): String {
        val credentials =
            withContext(Dispatchers.IO) { credentialsRepository.getClientId() }

        // An empty string also counts as digits only, so it goes through the conversion too.
        val digits = TextUtils.isDigitsOnly(credentials)
        // left out (r9.t_2 declared nowhere: its conversion is not worked out): return if (digits) t_2.a0(1, credentials) else credentials
        return credentials
    }
}
