/*
 * Exposes a current integer count alongside a flow of values of type T.
 */
package app.countsource

import kotlinx.coroutines.flow.Flow

public interface CountSource<out T> {
    public val count: Int
    public val flow: Flow<T>
}
