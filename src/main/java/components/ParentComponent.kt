package components

import actionhandler.EventBroadcaster
import app.analytics.AnalyticsDispatcher
import app.error.ErrorHandler
import feature.bonuses.WriteOffBonusesUseCase

/**
 * What the bonuses write-off sheet's component (JalleTroComponent) reads from the application's component.
 */
interface ParentComponent {
    fun errorHandler(): ErrorHandler

    fun analytics(): AnalyticsDispatcher

    fun writeOffBonusesUseCase(): WriteOffBonusesUseCase

    fun <E : Any> broadcaster(qualifier: Class<out Annotation>): EventBroadcaster<E>
}
