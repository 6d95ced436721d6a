/*
 * Suspending fling contract: animate from an initial value and velocity.
 */
package app.util2

import B.E_2

interface FlingAnimation<T, V : y.s> {

    suspend fun animate(scope: E_2, initialValue: Float, velocity: Float, block: FlingProgress.Listener): Any?
}
