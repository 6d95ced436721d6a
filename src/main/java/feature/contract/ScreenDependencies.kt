/*
 * Extends DependencyProvider with three more services a screen can reach: logger, settings and
 * navigator, the last with an annotated getter.
 */
package feature.contract

import actionhandler.EventBroadcaster
import actionhandler.RetainedMarker26
import app.deeplink2.DeeplinkResolverImpl
import app.placemark.ContextStringProvider
import app.screen.DependencyProvider

interface ScreenDependencies : DependencyProvider {
    val logger: DeeplinkResolverImpl
    val settings: ContextStringProvider
    @get:RetainedMarker26
    val navigator: EventBroadcaster
}
