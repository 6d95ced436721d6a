package crashreport.cache

/** Thrown by the component store when no stored component matches a predicate. */
class ComponentNotFoundException(message: String) : RuntimeException(message)
