package app.autoorder4

/**
 * Wraps the cache repository so it can be handed around as a single holder.
 */
class AutoOrderCacheHolder(
  val autoOrderCacheRepository: AutoOrderCacheRepository
)
