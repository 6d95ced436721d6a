/*
 * Declares suspend calls that read and write the edge-to-edge flag.
 */
package app.edgetoedge

interface EdgeToEdgeRepository {
  suspend fun isEdgeToEdgeEnabled(): Boolean
  suspend fun setEdgeToEdge(enabled: Boolean)
}
