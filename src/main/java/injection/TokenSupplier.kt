package injection

import app.screen.DependencyProvider
import app.screen.ScreenDependencies
import dagger.internal.Provider

/** A DependencyProvider over a provider of the screens' dependencies (the info sheet's presenter factory reads it). */
class TokenSupplier(private val provider: Provider<*>) : DependencyProvider {
    override fun provideDependencies(): ScreenDependencies = provider.get() as ScreenDependencies
}
