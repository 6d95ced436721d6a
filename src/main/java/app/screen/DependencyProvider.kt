/*
 * Contract for any object that can hand out the shared ScreenDependencies bundle.
 */
package app.screen

interface DependencyProvider {
	fun provideDependencies(): ScreenDependencies
}
