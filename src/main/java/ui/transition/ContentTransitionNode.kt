/*
 * Measures enter/exit content and animates three things: its slot size between the changeSize
 * targets of the enter and exit transitions, an offset that corrects for a change of alignment,
 * and a further offset driven by alphaAnimation. It then places the child with the layer block
 * from transitionInit. The lookahead pass stores the child's natural size in lastSize, and the
 * main pass treats that as the Visible size. The alignment is fixed when a transition starts and
 * cleared once it settles. If isEnabled returns false, the child is measured and placed at the
 * origin with no animation.
 */
package ui.transition

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.Transition.Segment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.constrain

/**
 * Layout node that animates size, alignment offset and slide offset of enter/exit content
 * and places it with the layer block created by [TransitionLayerInit].
 */
class ContentTransitionNode(
    var transitionState: Transition<EnterExitState>,
    var sizeAnimation: Transition<EnterExitState>.DeferredAnimation<IntSize, AnimationVector2D>?,
    var offsetAnimation: Transition<EnterExitState>.DeferredAnimation<IntOffset, AnimationVector2D>?,
    var alphaAnimation: Transition<EnterExitState>.DeferredAnimation<IntOffset, AnimationVector2D>?,
    var enterTransition: EnterTransition,
    var exitTransition: ExitTransition,
    var isEnabled: () -> Boolean,
    var transitionInit: TransitionLayerInit
) : Modifier.Node(), LayoutModifierNode {
    /*
     * Last known alignment
     */
    private var alignment: Alignment? = null

    // Size measured in the lookahead pass
    private var lastSize: IntSize = androidx.compose.animation.c_2.a

    /**
     * For PreEnter to Visible the enter changeSize spec is used, and for Visible to PostExit the
     * exit spec. Any other segment, or a missing changeSize, falls back to DefaultSizeTransform.
     */
    private val sizeTransitionSpec: Segment<EnterExitState>.() -> FiniteAnimationSpec<IntSize> = {
        when {
            EnterExitState.PreEnter isTransitioningTo EnterExitState.Visible ->
                enterTransition.data.changeSize?.animationSpec
            EnterExitState.Visible isTransitioningTo EnterExitState.PostExit ->
                exitTransition.data.changeSize?.animationSpec
            else -> EnterExitTransitionDefaults.DefaultSizeTransform
        } ?: EnterExitTransitionDefaults.DefaultSizeTransform
    }
    /**
     * Only alphaAnimation uses this spec. offsetAnimation passes the same default through an
     * inline lambda.
     */
    private val offsetTransitionSpec: Segment<EnterExitState>.() -> FiniteAnimationSpec<IntOffset> = {
        // The slide offset always uses the default offset spec
        EnterExitTransitionDefaults.DefaultOffsetSpec
    }

    /**
     * Restores the unset marker, so a reused node does not keep a size from an earlier lookahead.
     */
    override fun onReset() {
        lastSize = androidx.compose.animation.c_2.a
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        transitionState.apply {
            // Alignment is captured once per running transition, so it stays fixed while the
            // states change.
            if (currentState == targetState) {
                // Transition completed, reset alignment.
                alignment = null
            } else if (alignment === null) {
                // If neither transition defines a changeSize alignment, TopStart is used.
                alignment = resolveTransitionSpec() ?: Alignment.TopStart
            }
        }

        // The lookahead pass places the child at its own size and records that size for the main
        // pass.
        if (isLookingAhead) {
            val p = measurable.measure(constraints)
            lastSize = IntSize(p.width, p.height)
            return layout(lastSize.width, lastSize.height, emptyMap()) { p.place(0, 0) }
        }

        return if (isEnabled()) {
            val t = transitionInit.init()

            val p = measurable.measure(constraints)
            val laidoutSize = IntSize(p.width, p.height)
            // The lookahead size is preferred. The measured size is used only while lastSize still
            // holds the unset marker c_2.a.
            val size = if (lastSize != androidx.compose.animation.c_2.a) lastSize else laidoutSize

            // slot scale and align
            val slotSizeAnimation = sizeAnimation?.animate(
                sizeTransitionSpec,
                targetValueByState = { state ->
                    val s = size
                    when (state) {
                        // Example: if the enter changeSize maps s to 0x0, PreEnter targets 0x0, so
                        // the slot grows from nothing to s.
                        EnterExitState.PreEnter -> enterTransition.data.changeSize?.size?.invoke(s) ?: s
                        EnterExitState.Visible -> s
                        EnterExitState.PostExit -> exitTransition.data.changeSize?.size?.invoke(s) ?: s
                    }
                }
            )
            // Without a sizeAnimation the slot simply takes the measured size.
            val animatedSize = slotSizeAnimation?.value ?: laidoutSize
            // Example: an animated 300x200 under a max width of 250 becomes 250x200.
            val constrainedSize = constraints.constrain(animatedSize)

            val currentAlignment = alignment
            // This offset is non-zero only when the captured alignment differs from the one
            // resolved now, and then only for PostExit.
            val offsetSlot =
                offsetAnimation?.animate(
                    { EnterExitTransitionDefaults.DefaultOffsetSpec },
                    targetValueByState = { state ->
                        if (
                            alignment != null &&
                            resolveTransitionSpec() != null &&
                            alignment != resolveTransitionSpec()
                        ) {
                            when (state) {
                                EnterExitState.PreEnter, EnterExitState.Visible -> IntOffset.Zero
                                EnterExitState.PostExit ->
                                    exitTransition.data.changeSize?.let {
                                        val endSize = it.size(size)
                                        // Example: with size 100x100, an endSize of 0x0, a target
                                        // of Center at (50,50) and a current TopStart at (0,0),
                                        // the offset is (50,50). The shrinking content therefore
                                        // ends centred.
                                        val targetOffset = resolveTransitionSpec()!!.align(
                                            size,
                                            endSize,
                                            LayoutDirection.Ltr
                                        )
                                        val currentOffset = alignment!!.align(size, endSize, LayoutDirection.Ltr)
                                        targetOffset - currentOffset
                                    } ?: IntOffset.Zero
                            }
                        } else {
                            IntOffset.Zero
                        }
                    }
                )?.value ?: IntOffset.Zero

            // The target is zero in every state, so this offset only animates while its value
            // differs from zero.
            val slotAlpha =
                alphaAnimation?.animate(
                    offsetTransitionSpec,
                    targetValueByState = { IntOffset.Zero }
                )?.value ?: IntOffset.Zero

            // Aligns the constrained size inside the full size, using the captured alignment. Zero
            // is used when no alignment has been captured.
            val slotOffsets =
                (currentAlignment?.align(size, constrainedSize, LayoutDirection.Ltr)
                    ?: IntOffset.Zero) + slotAlpha

            layout(constrainedSize.width, constrainedSize.height, emptyMap()) {
                // Both offsets are summed, and the layer block from transitionInit is applied at
                // placement.
                p.placeWithLayer(slotOffsets + offsetSlot, 0f, t)
            }
        } else {
            // Disabled: the constraints pass through unchanged and the child is placed at the
            // origin.
            measurable.measure(constraints).run {
                layout(width, height) {
                    place(0, 0)
                }
            }
        }
    }

    /**
     * Prefers the changeSize alignment of the current direction and falls back to the other
     * direction's, returning null if neither has one. Only PreEnter to Visible counts as entering.
     * Every other segment, including a settled one, is treated as exiting.
     */
    fun resolveTransitionSpec(): Alignment? {
        val isEntering = with(transitionState.segment) {
            EnterExitState.PreEnter isTransitioningTo EnterExitState.Visible
        }
        val d =
            if (isEntering)
                enterTransition.data.changeSize?.alignment
            else exitTransition.data.changeSize?.alignment
        return d ?: (if (isEntering)
            exitTransition.data.changeSize?.alignment else enterTransition.data.changeSize?.alignment)
    }
}
