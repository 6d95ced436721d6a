/*
 * Implements the repository by calling the injected b_2 inside withContext(Dispatchers.IO) for
 * each read and write. A null from a() is reported as false.
 */
package app.edgetoedge

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.teldevex.roboswag.core.observables.storable.b_2

class EdgeToEdgeRepositoryImpl(
  private val edgeToEdgeStorable: b_2<String, Boolean, Boolean>,
) : EdgeToEdgeRepository {

  override suspend fun isEdgeToEdgeEnabled(): Boolean =
    withContext(Dispatchers.IO) { edgeToEdgeStorable.a() ?: false }

  override suspend fun setEdgeToEdge(enabled: Boolean) =
    withContext(Dispatchers.IO) { edgeToEdgeStorable.b(enabled) }
}
