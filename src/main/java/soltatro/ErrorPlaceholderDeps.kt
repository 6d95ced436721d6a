package soltatro

import app.di.inject.GetLocationInteractor
import app.screen.ScreenDependencies

/**
 * What the error placeholder's view model takes from the root (looked up in App.dependencies by this
 * interface): the screens' dependencies and the location interactor whose city the call button uses.
 */
interface ErrorPlaceholderDeps {
    fun screenDependencies(): ScreenDependencies

    fun scope(): GetLocationInteractor
}
