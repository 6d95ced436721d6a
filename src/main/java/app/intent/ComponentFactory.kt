/*
 * Declares a factory for a screen's building blocks, most created from caller-supplied provider
 * lambdas, together with the screen's initial and default states.
 */
package app.intent

import screen.ScreenModel

interface ComponentFactory {
    fun createScreen(screenProvider: () -> Screen): Screen
    fun createPresenter(view: ScreenView, model: ScreenModel.Data, router: ScreenRouter): Presenter
    fun getInitialState(): Components.InitialState
    fun createReducer(reducerProvider: () -> Components.Reducer): Components.Reducer
    fun getDefaultState(): Components.DefaultState
    /**
     * Unlike the other providers, the middleware and effect handler providers take one nullable
     * argument of any type.
     */
    fun createMiddleware(middlewareProvider: (Any?) -> Components.Middleware): Components.Middleware
    fun createEffectHandler(effectHandlerProvider: (Any?) -> Components.EffectHandler): Components.EffectHandler
    fun createRouter(routerProvider: () -> Components.Router): Components.Router
}
