/*
 * Bundles one measure pass: the measureResult that H0.L_2 is delegated to, the items, spacing and
 * padding values, and the page count, all read back through the Payment getters.
 * firstVisibleIndex, reverseLayout and scrollOffset stay mutable after construction.
 */
package ui.lazylist

/**
 * Layout measures
 */
class LazyLayoutResult(
    val lineConfig: MeasuredLine,
    var firstVisibleIndex: Int,
    var reverseLayout: Boolean,
    var scrollOffset: Float,
    val measureResult: H0.L_2,
    val vertical: Boolean,
    val layoutScope: t9.C_2,
    val constraints: g1.b_2,
    count: Int,
    val spanLookup: (Int) -> List<Pair<Int, g1.a_2>>,
    val items: List<LazyItem>,
    val spacing: Int,
    val crossAxisPadding: Int,
    val endPadding: Int,
    val animator: B.y_2,
    val pageCount: Int,
    val trailingSpacing: Int
) : H0.L_2 by measureResult, Payment {

    /**
     * Passes measureResult's r() and then q() to E.T_2.b.
     */
    override fun a(): Long = E.T_2.b(measureResult.r(), measureResult.q())

    override fun b(): Int = pageCount

    override fun c(): Int = crossAxisPadding

    override fun d(): B.y_2 = animator

    /**
     * Negates spacing, while f() returns it unchanged.
     */
    override fun e(): Int = -spacing

    override fun f(): Int = spacing

    override fun g(): Int = endPadding

    override fun h(): Int = trailingSpacing

    override fun i(): List<LazyItem> = items

    /**
     * These overrides forward to measureResult, just as the class-level delegation does.
     */
    override fun q(): Int = measureResult.q()

    override fun r(): Int = measureResult.r()

    override fun s(): Map<H0.a_2, Int> = measureResult.s()

    override fun t() = measureResult.t()

    override fun u(): (Any) -> Unit = measureResult.u()
}
