package app.ui.click

/**
 * Ignores both arguments; used where an (Int, Int) callback is required but nothing should happen (the add
 * engraving line click of a card built with CartProductCardActions.DEFAULT). The kind only tells the uses apart.
 */
class NoOpIntPairAction(val kind: Int) : Function2<Int, Int, Unit> {

    override fun invoke(p1: Int, p2: Int) {
    }
}
