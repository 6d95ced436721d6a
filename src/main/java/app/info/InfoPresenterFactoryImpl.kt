/*
 * Builds an InfoPresenter with a default InfoViewState and fresh dependencies. Before returning
 * it, the factory replaces that state with a copy that carries the HTML content and city from the
 * navigation args.
 */
package app.info

import app.screen.DependencyProvider
import feature.info.model.InfoNavArgs
import feature.info.model.InfoViewState

class InfoPresenterFactoryImpl(
    private val dependencyProvider: DependencyProvider
) : InfoPresenter.InfoPresenterFactory {
    override fun create(args: InfoNavArgs): InfoPresenter {
        val dependencies = dependencyProvider.provideDependencies()
        return InfoPresenter(
            state = InfoViewState(),
            dependencies = dependencies
        ).also {
            it.setCurrentState((it.getCurrentState() as InfoViewState).copy(
                content = args.htmlContent,
                city = args.city
            ))
        }
    }
}
