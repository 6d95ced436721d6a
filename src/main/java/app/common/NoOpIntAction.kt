package app.common

/**
 * Ignores its argument; used where an (Int) callback is required but nothing should happen (the add-more click of a
 * card built with CartProductCardActions.DEFAULT). The kind only tells the uses apart.
 */
class NoOpIntAction(val kind: Int) : Function1<Int, Unit> {

    override fun invoke(p1: Int) {
    }
}
