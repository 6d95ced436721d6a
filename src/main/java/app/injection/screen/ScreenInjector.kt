package app.injection.screen

import actionhandler.EventSink
import actionhandler.SelectionActionQualifier
import app.di.providers3.SelectItemResult
import app.screen.ScreenDependencies

/**
 * What the pick-one sheet's component (ScreenComponentImpl) reads from the application component, which
 * implements it (app.di5.AppComponent names it ScreenComponent).
 */
interface ScreenInjector {
    fun screenDependencies(): ScreenDependencies

    /** Where the sheet posts the chosen item; the screen that opened the sheet listens on the same channel. */
    @SelectionActionQualifier
    fun selectionAction(): EventSink<SelectItemResult>
}

typealias ScreenComponent = ScreenInjector
