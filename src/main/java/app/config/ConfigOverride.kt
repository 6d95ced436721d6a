/*
 * Four override variants share one sealed parent, so a when over them can cover every case.
 */
package app.config

import kotlin.String
import kotlin.String as ApiVariant

sealed class ConfigOverride {
    data class Api(
        val apiEnvironmentVariants: List<ApiVariant>,
        val domain: String
    ) : ConfigOverride()

    data class EdgeToEdgeToggle(val isEnabled: Boolean) : ConfigOverride()

    /**
     * This is a plain class, so two instances with equal fields still compare unequal.
     */
    class AppInfoOverride(
        val version: String,
        val device: String,
        val screen: String,
        val domain: String,
        val bundleNumber: String?
    ) : ConfigOverride()

    class TokenOverride(
        val token: String
    ) : ConfigOverride()
}
