package app.debugpanel.domain

import app.api.ApiRepository
import app.zalbevan.DEFAULT_API
import app.errors.InputException
import app.logout.LogoutRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApiEnvironmentInteractor(
    private val apiRepository: ApiRepository,
    private val finalStep: LogoutRepository,
) {

    /** The environments the debug panel offers (its selector's list, DEFAULT_API). */
    fun currentVariants(): List<String> = DEFAULT_API.apiEnvironmentVariants

    /** The chosen environment; "" while none is (the client calls its default address). */
    fun currentDomain(): String = apiRepository.getApiEnvironment().orEmpty()

    suspend fun saveApiEnvironment(url: String) {
        val scheme = "^(http|https)://.*$"
        val regex = scheme.toRegex()

        // Only http or https prefixes pass; anything else is rejected before storage or logout.
        if (!regex.matches(url)) {
            throw InputException.IncorrectUrlScheme
        }

        withContext(Dispatchers.IO) {
            apiRepository.setApiEnvironment(url)
        }

        // Logs out after switching so no session from the previous environment carries over.
        finalStep.logoutCurrent()
    }
}
