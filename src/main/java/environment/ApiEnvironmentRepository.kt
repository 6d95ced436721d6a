package environment

import app.api.ApiRepository
import ru.teldevex.roboswag.core.observables.storable.b_2

/**
 * The API environment chosen in the debug panel, kept in the API_ENVIRONMENT preference
 * (app.storage.ApiEnvironmentProvider): when one is set, the app's requests go to it instead of the default address.
 */
class ApiEnvironmentRepository(private val apiEnvironmentStorable: b_2<String, String, String>) : ApiRepository {

    override fun getApiEnvironment(): String? = apiEnvironmentStorable.a()?.takeIf { it.isNotBlank() }

    override fun setApiEnvironment(url: String?) {
        apiEnvironmentStorable.b(url)
    }

    /** The base address to build the API clients with: the chosen environment, else the default. */
    fun baseUrl(defaultUrl: String): String = getApiEnvironment() ?: defaultUrl
}
