/*
 * Lays out a text field from a required text slot and up to four optional slots inside one outer
 * layout node. TextField first builds the flag word i2 from each parameter's check, then either
 * skips the body or emits the outer node and one child node per present slot. Each child node is
 * tagged with a layout id string and given a box policy built by E.h_2.e. The outer node's
 * TextFieldMeasurePolicy is reused unless the bias or paddingValues flag holds its higher value or
 * Y.i_2.a_2.a is read back. calculateWidth, centeredOffset and widthOrZero are the sizing and
 * positioning helpers, and TextFieldPlacer uses the last two.
 */
package petshop.textfield

import E.P_2
import H0.d0_2
import H0.m_2
import H0.v_2
import J0.Y_2
import K0.J0_2
import Y.q1_2
import app.products.args.ParcelListWriter

val zeroInt: Int = 0

val zeroPacked: Long = D2.b_2.c(0, 0, 0, 0)

/**
 * Every parameter owns a three-bit field in the flag word. modifier is at shift 0, then textField,
 * label, placeholder, leading, trailing, bias and paddingValues at shifts 3 through 21. The
 * caller's i may already fill a field. Any field it leaves zero is filled below with the higher
 * value when the composer's check returns true, and with the lower value otherwise.
 */
fun TextField(modifier: androidx.compose.ui.e_2, textField: Function2<Y.i_2, Int, Unit>, label: Function2<Y.i_2, Int, Unit>?, placeholder: Function2<Y.i_2, Int, Unit>?, leading: Function2<Y.i_2, Int, Unit>?, trailing: Function2<Y.i_2, Int, Unit>?, bias: Float, paddingValues: P_2, composer: Y.i_2, i: Int) {
    var i2: Int
    val composerImpl = composer.p(1236757045)
    // Example: i = 0 with J(modifier) true gives i2 = 4, and with J(modifier) false gives i2 = 2.
    if (i and 6 == 0) {
        val i3 = if (composerImpl.J(modifier)) 4 else 2
        i2 = i3 or i
    } else {
        i2 = i
    }
    if (i and 48 == 0) {
        val i5 = if (composerImpl.k(textField)) 32 else 16
        i2 = i2 or i5
    }
    if (i and 384 == 0) {
        val i6 = if (composerImpl.k(label)) 256 else 128
        i2 = i2 or i6
    }
    if (i and 3072 == 0) {
        val i7 = if (composerImpl.k(placeholder)) 2048 else 1024
        i2 = i2 or i7
    }
    if (i and 24576 == 0) {
        val i8 = if (composerImpl.k(leading)) 16384 else 8192
        i2 = i2 or i8
    }
    if (i and 196608 == 0) {
        val i9 = if (composerImpl.k(trailing)) 131072 else 65536
        i2 = i2 or i9
    }
    if (i and 1572864 == 0) {
        val i10 = if (composerImpl.g(bias)) 1048576 else 524288
        i2 = i2 or i10
    }
    if (i and 12582912 == 0) {
        val i11 = if (composerImpl.J(paddingValues)) 8388608 else 4194304
        i2 = i2 or i11
    }

    // Skip when none of the inputs changed
    if (i2 and 4793491 == 4793490 && composerImpl.s()) {
        // The mask 4793491 keeps bit 0 and the lower bit of each field (2, 16, 128, up to
        // 4194304). The test passes only when bit 0 is clear and every one of those lower bits is
        // set. A single field holding 4 instead of 2 therefore forces the full body.
        composerImpl.v()
    } else {
        composerImpl.K(-1402635430)
        // bias's field is compared with 1048576 and paddingValues' field with 8388608, the higher
        // values set above. Either match, or reading back Y.i_2.a_2.a, builds a fresh policy from
        // the current bias and paddingValues.
        val changed = (i2 and 3670016 == 1048576) or (i2 and 29360128 == 8388608)
        var rememberedValue: Any? = composerImpl.f()
        if (changed || rememberedValue == Y.i_2.a_2.a) {
            rememberedValue = TextFieldMeasurePolicy(bias, paddingValues)
            composerImpl.B(rememberedValue)
        }
        val materializeModifier4: TextFieldMeasurePolicy = rememberedValue as TextFieldMeasurePolicy
        composerImpl.U(false)
        // This value only feeds g_2.d and g_2.c below, which turn paddingValues into the two
        // horizontal insets density2 and density3.
        val materializeModifier3 = composerImpl.m(J0_2.l_3) as g1.l_2

        val compositeKeyHash: Int = composerImpl.P
        val localMap5 = composerImpl.P()
        val materializeModifier5 = androidx.compose.ui.c_2.c(composerImpl, modifier)

        // Every node below, the outer one and each slot, follows the same order. First the applier
        // is checked to be Y.d_2 and r is called. Then x(constructor) runs when O is set, or z
        // otherwise. Next come the policy, the locals, the conditional ParcelListWriter.update and
        // the modifier. Slot nodes then run their content and call U(true). The outer node stays
        // open until the second of the two final U(true) calls.
        val constructor = J0.g_2.a_2.b_5
        val applier = composerImpl.a
        if (applier !is Y.d_2) {
            ComposeErrorGuard.fail()
            throw null
        }
        composerImpl.r()
        if (composerImpl.O) {
            composerImpl.x(constructor)
        } else {
            composerImpl.z()
        }

        val setMeasurePolicy = J0.g_2.a_2.f_4
        q1_2.a(composerImpl, setMeasurePolicy, materializeModifier4)
        val setCompositionLocals = J0.g_2.a_2.e_4
        q1_2.a(composerImpl, setCompositionLocals, localMap5)
        val function = J0.g_2.a_2.i
        // The update runs when O is set or when the value read by f differs from compositeKeyHash.
        if (composerImpl.O || (composerImpl.f() != compositeKeyHash)) {
            ParcelListWriter.update(compositeKeyHash, composerImpl, compositeKeyHash, function)
        }
        val setModifier = J0.g_2.a_2.c_4
        q1_2.a(composerImpl, setModifier, materializeModifier5)

        val density2: Float = androidx.compose.foundation.layout.g_2.d(paddingValues, materializeModifier3)

        val density3: Float = androidx.compose.foundation.layout.g_2.c(paddingValues, materializeModifier3)

        // Each optional slot is wrapped in a K call matched by a U(false) after its if block, so
        // the bracket is emitted whether or not the slot is null.
        composerImpl.K(1984807065)
        val modifierCompanion = androidx.compose.ui.e_2.a_2.a
        val alignment = k0.b_2.a_2.a
        if (leading != null) {
            // Leading and trailing get only a layout id and no padding.
            val materializeModifier6 = androidx.compose.ui.layout.a_2.b("Leading")
            val leadingPolicy = E.h_2.e(alignment, false)
            val leadingHash: Int = composerImpl.P
            val leadingLocals = composerImpl.P()
            val leadingModifier = androidx.compose.ui.c_2.c(composerImpl, materializeModifier6)
            if (applier !is Y.d_2) {
                ComposeErrorGuard.fail()
                throw null
            }
            composerImpl.r()
            if (composerImpl.O) {
                composerImpl.x(constructor)
            } else {
                composerImpl.z()
            }
            q1_2.a(composerImpl, setMeasurePolicy, leadingPolicy)
            q1_2.a(composerImpl, setCompositionLocals, leadingLocals)
            if (composerImpl.O || (composerImpl.f() != leadingHash)) {
                ParcelListWriter.update(leadingHash, composerImpl, leadingHash, function)
            }
            q1_2.a(composerImpl, setModifier, leadingModifier)
            // Shifting by 12 and masking with 14 moves leading's flags down: 16384 becomes 4 and
            // 8192 becomes 2.
            leading.invoke(composerImpl, i2 shr 12 and 14)
            composerImpl.U(true)
        }
        composerImpl.U(false)

        composerImpl.K(1984814257)
        if (trailing != null) {
            val materializeModifier8 = androidx.compose.ui.layout.a_2.b("Trailing")
            val trailingPolicy = E.h_2.e(alignment, false)
            val trailingHash: Int = composerImpl.P
            val trailingLocals = composerImpl.P()
            val trailingModifier = androidx.compose.ui.c_2.c(composerImpl, materializeModifier8)
            if (applier !is Y.d_2) {
                ComposeErrorGuard.fail()
                throw null
            }
            composerImpl.r()
            if (composerImpl.O) {
                composerImpl.x(constructor)
            } else {
                composerImpl.z()
            }
            q1_2.a(composerImpl, setMeasurePolicy, trailingPolicy)
            q1_2.a(composerImpl, setCompositionLocals, trailingLocals)
            if (composerImpl.O || (composerImpl.f() != trailingHash)) {
                ParcelListWriter.update(trailingHash, composerImpl, trailingHash, function)
            }
            q1_2.a(composerImpl, setModifier, trailingModifier)
            // Shift 15 does the same for trailing, so 131072 becomes 4.
            trailing.invoke(composerImpl, i2 shr 15 and 14)
            composerImpl.U(true)
        }
        composerImpl.U(false)
        composerImpl.K(1984822330)
        if (label != null) {
            // Unlike the hint and text field, the label always gets both insets, even when a
            // leading or trailing slot is present.
            val materializeModifier10 = androidx.compose.foundation.layout.g_2.j(androidx.compose.foundation.layout.i_2.n(androidx.compose.ui.layout.a_2.b("Label")), density2, 0.0f, density3, 0.0f, 10)
            val labelPolicy = E.h_2.e(alignment, false)
            val labelHash: Int = composerImpl.P
            val labelLocals = composerImpl.P()
            val labelModifier = androidx.compose.ui.c_2.c(composerImpl, materializeModifier10)
            if (applier !is Y.d_2) {
                ComposeErrorGuard.fail()
                throw null
            }
            composerImpl.r()
            if (composerImpl.O) {
                composerImpl.x(constructor)
            } else {
                composerImpl.z()
            }
            q1_2.a(composerImpl, setMeasurePolicy, labelPolicy)
            q1_2.a(composerImpl, setCompositionLocals, labelLocals)
            if (composerImpl.O || (composerImpl.f() != labelHash)) {
                ParcelListWriter.update(labelHash, composerImpl, labelHash, function)
            }
            q1_2.a(composerImpl, setModifier, labelModifier)
            // Shift 6 brings label's 256 down to 4.
            label.invoke(composerImpl, i2 shr 6 and 14)
            composerImpl.U(true)
        }
        composerImpl.U(false)
        // Horizontal padding only on sides without a leading/trailing slot
        val paddedModifier = androidx.compose.foundation.layout.g_2.j(
                androidx.compose.foundation.layout.i_2.n(modifierCompanion),
                if (leading == null) density2 else 0.0f,
                0.0f,
                if (trailing == null) density3 else 0.0f,
                0.0f, 10
                )

        composerImpl.K(1984842607)

        if (placeholder != null) {
            // The Hint and TextField nodes share paddedModifier, combined with their id through
            // k0.e_2.a, so their inset drops on any side that has an icon.
            val hintId = androidx.compose.ui.layout.a_2.b("Hint") as Y_2
            val materializeModifier13 = k0.e_2.a(hintId, paddedModifier)
            val hintPolicy = E.h_2.e(alignment, false)
            val hintHash: Int = composerImpl.P
            val hintLocals = composerImpl.P()
            val hintModifier = androidx.compose.ui.c_2.c(composerImpl, materializeModifier13)
            if (applier !is Y.d_2) {
                ComposeErrorGuard.fail()
                throw null
            }
            composerImpl.r()
            if (composerImpl.O) {
                composerImpl.x(constructor)
            } else {
                composerImpl.z()
            }
            q1_2.a(composerImpl, setMeasurePolicy, hintPolicy)
            q1_2.a(composerImpl, setCompositionLocals, hintLocals)
            if (composerImpl.O || (composerImpl.f() != hintHash)) {
                ParcelListWriter.update(hintHash, composerImpl, hintHash, function)
            }
            q1_2.a(composerImpl, setModifier, hintModifier)
            // Shift 9 brings placeholder's 2048 down to 4.
            placeholder.invoke(composerImpl, i2 shr 9 and 14)
            composerImpl.U(true)
        }
        composerImpl.U(false)

        // The text field has no null check and no K bracket, so it is always emitted, after every
        // optional slot.
        val textFieldIdModifier = k0.e_2.a(androidx.compose.ui.layout.a_2.b("TextField") as Y_2, paddedModifier)
        // Only this node passes true to E.h_2.e; every other slot passes false.
        val textFieldPolicy = E.h_2.e(alignment, true)
        val textFieldHash: Int = composerImpl.P
        val textFieldLocals = composerImpl.P()
        val textFieldModifier = androidx.compose.ui.c_2.c(composerImpl, textFieldIdModifier)
        if (applier !is Y.d_2) {
            ComposeErrorGuard.fail()
            throw null
        }
        composerImpl.r()
        if (composerImpl.O) {
            composerImpl.x(constructor)
        } else {
            composerImpl.z()
        }
        q1_2.a(composerImpl, setMeasurePolicy, textFieldPolicy)
        q1_2.a(composerImpl, setCompositionLocals, textFieldLocals)
        if (composerImpl.O || (composerImpl.f() != textFieldHash)) {
            ParcelListWriter.update(textFieldHash, composerImpl, textFieldHash, function)
        }
        q1_2.a(composerImpl, setModifier, textFieldModifier)
        // Shift 3 brings textField's 32 down to 4.
        textField.invoke(composerImpl, i2 shr 3 and 14)
        composerImpl.U(true)
        // The first U(true) closes the text field node and the second closes the outer node opened
        // before the slots.
        composerImpl.U(true)
    }
    // This runs on both the skip path and the full path. When Y returns a scope, its d receives a
    // PeriodType holding every argument and the caller's original i, not the computed i2.
    val scope = composerImpl.Y()
    if (scope != null) {
        scope.d = PeriodType(modifier, textField, label, placeholder, leading, trailing, bias, paddingValues, i)
    }
}

/**
 * Returns the largest of g1.a_2.j(constraints), the leading width, the trailing width and the full
 * row, leading + b(padding + content) + trailing. padding is a() plus c() of paddingValues, scaled
 * by bias. A label with positive width inside the field adds its width to padding and is left out
 * of the content maximum. Otherwise content is the widest of label, text field and placeholder.
 * Example: text 100, placeholder 80, label 40 inside, a()+c() 10, bias 0.5 and icons 24 give
 * padding 45, content 100 and a row of 24 + b(145f) + 24.
 */
fun calculateWidth(textFieldWidth: Int, labelWidth: Int, leadingWidth: Int, trailingWidth: Int, placeholderWidth: Int, labelInsideTextField: Boolean, constraints: Long, bias: Float, paddingValues: P_2): Int {
    val smaller = labelWidth > 0

    val bottom = paddingValues.c()
    var padding = (paddingValues.a() + bottom) * bias
    val max: Int
    if (smaller && labelInsideTextField) {
        padding += labelWidth.toFloat()
        max = Math.max(textFieldWidth, placeholderWidth)
    } else {
        max = Math.max(labelWidth, Math.max(textFieldWidth, placeholderWidth))
    }

    return maxOf(g1.a_2.j(constraints), leadingWidth, trailingWidth, leadingWidth + c8.a_2.b(padding + max) + trailingWidth)
}

/**
 * Returns L() of J()'s result when that result is a v_2, and null for any other value, including
 * null.
 */
fun getParentData(measurable: m_2): Any? {
    return (measurable.J() as? v_2)?.L()
}

/**
 * Rounds half the gap between width and b_5, since the (1 + 0.0f) factor is 1. Example: 56 and 21
 * give round(17.5f) = 18. A placeable larger than width gives a negative offset, such as 20 and 25
 * giving round(-2.5f) = -2.
 */
fun centeredOffset(width: Int, placeable: d0_2): Int {
    return Math.round((1 + 0.0f) * ((width - placeable.b_5) / 2.0f))
}

/**
 * A null slot counts as 0, so TextFieldPlacer starts the label and text field at x 0 when there is
 * no leading slot.
 */
fun widthOrZero(placeable: d0_2?): Int {
    return if (placeable != null) placeable.a_5 else 0
}

private typealias ComposeErrorGuard = ComposeErrorGuardHolder

/**
 * fail only calls E0.e_2.g. Every call site follows it with throw null, so execution never
 * continues past a failed applier check.
 */
private object ComposeErrorGuardHolder {
    fun fail() {
        E0.e_2.g()
    }
}
