/*
 * A dependency provider that also exposes a GetLocationInteractor as its scope.
 */
package scope

import app.di.inject.GetLocationInteractor
import app.screen.DependencyProvider

interface ScopeOwner : DependencyProvider {
    val scope: GetLocationInteractor
}
