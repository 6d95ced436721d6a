/*
 * Derives the four intrinsic sizes of a LayoutModifier by running its ordinary measure. It passes
 * a wrapped measurable, tagged with the bound and dimension asked for, and constraints that cap
 * only the known axis, then reads the result's width or height. The same object supplies no-op
 * lifecycle callbacks and a helper that closes an empty replace group before returning a
 * when-branch exception. It also serves as a component factory that forwards to the installations
 * registrar.
 */
package compose.containers

import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.lifecycle.LifecycleOwner
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.installations.FirebaseInstallationsRegistrar

object IntrinsicsRegistrar : ComponentFactory<Any> {
    /**
     * The given height caps only maxHeight and width stays unbounded. For example, height 40 gives
     * Constraints(0, Infinity, 0, 40), and the width that measure reports is the answer.
     */
    @JvmStatic
    fun minIntrinsicWidth(
        thisBlock: LayoutModifier,
        measureScope: IntrinsicMeasureScope,
        measurable: IntrinsicMeasurable,
        height: Int,
    ): Int {
        val intrinsicMeasurable =
            IntrinsicMeasurableWrapper(measurable, IntrinsicBound.Min, IntrinsicDimension.Width)
        val intrinsicsConstraints = Constraints(maxHeight = height)
        val measureResult = thisBlock.measure(
            IntrinsicMeasureScopeWrapper(measureScope, measureScope.layoutDirection),
            intrinsicMeasurable,
            intrinsicsConstraints
        )
        return measureResult.width
    }

    /**
     * Identical to the min width variant except that the wrapper is tagged Max.
     */
    @JvmStatic
    fun maxIntrinsicWidth(
        thisBlock: LayoutModifier,
        measureScope: IntrinsicMeasureScope,
        measurable: IntrinsicMeasurable,
        height: Int,
    ): Int {
        val intrinsicMeasurable =
            IntrinsicMeasurableWrapper(measurable, IntrinsicBound.Max, IntrinsicDimension.Width)
        val intrinsicsConstraints = Constraints(maxHeight = height)
        val measureResult = thisBlock.measure(
            IntrinsicMeasureScopeWrapper(measureScope, measureScope.layoutDirection),
            intrinsicMeasurable,
            intrinsicsConstraints
        )
        return measureResult.width
    }

    /**
     * The height variants swap axes: the width caps maxWidth, and the result's height is returned.
     */
    @JvmStatic
    fun minIntrinsicHeight(
        thisBlock: LayoutModifier,
        measureScope: IntrinsicMeasureScope,
        measurable: IntrinsicMeasurable,
        width: Int,
    ): Int {
        val intrinsicMeasurable =
            IntrinsicMeasurableWrapper(measurable, IntrinsicBound.Min, IntrinsicDimension.Height)
        val intrinsicsConstraints = Constraints(maxWidth = width)
        val measureResult = thisBlock.measure(
            IntrinsicMeasureScopeWrapper(measureScope, measureScope.layoutDirection),
            intrinsicMeasurable,
            intrinsicsConstraints
        )
        return measureResult.height
    }

    /**
     * Identical to the min height variant except that the wrapper is tagged Max.
     */
    @JvmStatic
    fun maxIntrinsicHeight(
        thisBlock: LayoutModifier,
        measureScope: IntrinsicMeasureScope,
        measurable: IntrinsicMeasurable,
        width: Int,
    ): Int {
        val intrinsicMeasurable =
            IntrinsicMeasurableWrapper(measurable, IntrinsicBound.Max, IntrinsicDimension.Height)
        val intrinsicsConstraints = Constraints(maxWidth = width)
        val measureResult = thisBlock.measure(
            IntrinsicMeasureScopeWrapper(measureScope, measureScope.layoutDirection),
            intrinsicMeasurable,
            intrinsicsConstraints
        )
        return measureResult.height
    }

    // No-op lifecycle callbacks.
    @JvmStatic
    fun ignoreOwnerEvent(owner: LifecycleOwner) {
    }

    @JvmStatic
    fun ignoreOwnerChange(owner: LifecycleOwner) {
    }

    @JvmStatic
    fun ignoreOwnerState(owner: LifecycleOwner) {
    }

    // Closes an empty group before an unmatched when branch is reported.
    @JvmStatic
    fun noWhenBranchMatched(key: Int, composer: Composer): NoWhenBranchMatchedException {
        // Opening and closing a group with this key keeps the composer's group stack balanced at
        // this call site.
        composer.startReplaceGroup(key)
        composer.endReplaceGroup()
        // The exception is returned, not thrown, so the caller decides where to throw it.
        return NoWhenBranchMatchedException()
    }

    /**
     * Component creation is delegated to the installations registrar with the same container, and
     * its result is passed back as Any.
     */
    override fun create(
        container: ComponentContainer,
    ): Any = FirebaseInstallationsRegistrar.a(container)
}
