package app.shared

/**
 * Ignores both arguments; used where an (Int, Boolean) callback is required but nothing should happen (the
 * favorite click of a card built with CartProductCardActions.DEFAULT). The kind only tells the uses apart.
 */
class NoOpIntAndBoolAction(val kind: Int) : Function2<Int, Boolean, Unit> {

    override fun invoke(p1: Int, p2: Boolean) {
    }
}
