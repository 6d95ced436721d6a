package app.edgetoedge.usecase

import app.edgetoedge.EdgeToEdgeRepositoryImpl

/** The debug panel's edge-to-edge setting, read from the debug settings source. */
class EdgeToEdgeUseCase(private val repository: EdgeToEdgeRepositoryImpl) {
    suspend fun isEdgeToEdgeEnabled(): Boolean = repository.isEdgeToEdgeEnabled()
}
