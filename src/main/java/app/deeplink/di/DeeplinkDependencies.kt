package app.deeplink.di

import actionhandler.EventSink
import app.link.state.LinkState
import app.screen.ScreenDependencies
import petshop.network.api.DeeplinkApi

/** What the deeplink dialog reads from the application component. */
interface DeeplinkDependencies {
    fun deeplinkApi(): DeeplinkApi

    fun screenDependencies(): ScreenDependencies

    /** SingleActivity's parseDeeplinkAction bus: the parsed link goes to the activity. */
    fun parseDeeplinkActionSink(): EventSink<LinkState>
}
