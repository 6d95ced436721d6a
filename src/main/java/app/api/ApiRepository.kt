package app.api

/** Where the API environment chosen in the debug panel is kept (environment.ApiEnvironmentRepository); null resets it. */
interface ApiRepository {
    fun setApiEnvironment(url: String?)

    fun getApiEnvironment(): String?
}
