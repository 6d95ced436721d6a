package app.autoorder4

import app.di.provider.FilterState as AutoOrderCacheRepository
import kotlinx.coroutines.flow.filterNotNull

/**
 * Wraps the cache repository so it can be handed around as a single holder.
 */
class AutoOrderCacheHolder(
  val autoOrderCacheRepository: AutoOrderCacheRepository
) {
    /** The cached patterns as they change, once loaded. */
    fun observeOrder() = autoOrderCacheRepository.items.filterNotNull()
}
