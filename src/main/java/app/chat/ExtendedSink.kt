/*
 * Marker interface that extends DependencyProvider and adds no members.
 */
package app.chat

import app.screen.DependencyProvider

interface ExtendedSink : DependencyProvider {
}
