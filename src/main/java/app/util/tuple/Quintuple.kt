package app.util.tuple

/**
 * Five untyped slots; callers must cast each field back to its real type.
 */
class Quintuple(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?
)
