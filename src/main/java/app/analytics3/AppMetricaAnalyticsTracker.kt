package app.analytics3

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams
import app.analytics.AnalyticsTracker
import app.analytics.ParamValue
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.profile.Attribute
import io.appmetrica.analytics.profile.UserProfile

/**
 * Трекер аналитики, отправляющий события и глобальные параметры в AppMetrica.
 */
class AppMetricaAnalyticsTracker : AnalyticsTracker {
    /**
     * Отправляет событие с параметрами.
     *
     * @param event Событие аналитики.
     */
    override fun track(event: AnalyticsEvent) {
        // Parameter wrappers are unwrapped to raw values, since AppMetrica takes a plain map of
        // attributes.
        AppMetrica.reportEvent(
            event.name,
            event.params.data
                .mapValues { (_, value: ParamValue<*>) -> value.value }
        )
    }

    /**
     * Отправляет глобальные параметры (user properties) в профиль пользователя.
     *
     * @param parameters Глобальные параметры для пользователя.
     */
    override fun updateGlobalParameters(parameters: AnalyticsParams) {
        val builder = UserProfile.newBuilder()

        // This when has no else branch, so a new ParamValue subtype will not compile until it is
        // mapped here.
        parameters.data.forEach { (key: String, value: ParamValue<*>) ->
            val attribute = when (value) {
                // ----- CUSTOM NUMBER ATTRIBUTES -----
                is ParamValue.DoubleValue -> Attribute.customNumber(key)
                    .withValue(value.value)
                is ParamValue.IntValue -> Attribute.customNumber(key)
                    .withValue(value.value.toDouble())
                is ParamValue.LongValue -> Attribute.customNumber(key)
                    .withValue(value.value.toDouble())

                // ----- STRING ATTRIBUTE -----
                is ParamValue.StringValue -> Attribute.customString(key)
                    .withValue(value.value)
            }
            // Every parameter goes into one builder, so all attributes are sent together in a
            // single profile update.
            builder.apply(attribute)
        }

        val userProfile = builder.build()
        AppMetrica.reportUserProfile(userProfile)
    }
}
