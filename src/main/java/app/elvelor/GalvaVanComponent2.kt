/*
 * Adds no members of its own and only names a DependencyProvider type.
 */
package app.elvelor

import app.screen.DependencyProvider

interface GalvaVanComponent2 : DependencyProvider {

}
