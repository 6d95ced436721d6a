package app.network

/** The User-Agent that the app's requests carry (environment.UserAgentProvider builds it). */
interface UserAgentProvider {
    fun getUserAgent(): String
}
