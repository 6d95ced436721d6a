package app.base

/**
 * Ignores its three arguments; used where an (Int, Int, Int) callback is required but nothing should happen (the
 * engraving line's focus loss of a card built with CartProductCardActions.DEFAULT). The kind only tells the uses apart.
 */
class NoOpIntTripleAction(val kind: Int) : Function3<Int, Int, Int, Unit> {

    override fun invoke(p1: Int, p2: Int, p3: Int) {
    }
}
