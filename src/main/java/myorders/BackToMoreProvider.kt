package myorders

import kotlinx.coroutines.flow.Flow

/**
 * Tells My orders when its flow goes back to its first screen (app.profile2.ProfileFlowProvider implements it).
 */
public interface BackToMoreProvider {
    fun observeBackToFirstScreen(): Flow<Any?>
}
