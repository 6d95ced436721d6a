package app.di5

/*
 * The root component's modules, as App.createComponent() passes them (obfuscated in the recovered
 * App: o6.ApplicationModule, E0.DefaultUseCaseExecutorModule, M5.LoadMoreParameterModule,
 * Uh.ServiceModule, Ja.k_2). They hold no state: ApplicationComponentImpl builds its providers itself.
 */

class ApplicationModule

class DefaultUseCaseExecutorModule

class LoadMoreParameterModule

class ServiceModule

class FlowModule
