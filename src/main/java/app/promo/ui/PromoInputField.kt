/*
 * Draws a promo code entry block from one PromoCodeItem: a column holding a PetshopTextField,
 * whose two lambda slots draw a clickable apply/cancel button and a status line. Typed text goes
 * to onValueChange, and button clicks go through ApplyClickAction built from onApplyClick, the
 * current code and buttonState. In the CANCEL state an extra row follows with an icon, the promo's
 * title and description, and a divider. The function uses Compose's changed/defaults bitmask
 * scheme: it folds both masks into dirty, skips the body when every parameter slot reports no
 * change, and on exit hands a PromoInputRestart holding the same arguments to the restart scope.
 */
package app.promo.ui

import app.promo.PromoCodeItem
import app.theme.Colors
import app.theme.CompositionLocals
import app.theme.Dimensions
import app.theme.Shapes
import app.theme.Typography
import app.theme.withDisplayStyle
import app.theme.withFontSize12
import app.theme.withFontSize13
import app.theme.withHeadlineLargeStyle
import app.theme.withSecondaryColor
import app.theme.withTitleSmallStyle
import app.ui.divider.DividerWithDefaults
import app.ui.input.Payment
import app.ui.textfield.PetshopTextField
import petshop.textfield.PetshopTextFieldDefaults
import app.ui.layout.ColumnLayout
import app.base.viewmodel.StringResources
import app.products.args.ParcelListWriter
import kotlin.NoWhenBranchMatchedException

private val unusedDefaultFlags = PromoCodeItem.defaultFlags

/**
 * Java callers see this function as PromoInput, while Kotlin code calls promoInput.
 */
@JvmName(name = "PromoInput")
fun promoInput(item: PromoCodeItem, onApplyClick: (String, PromoButtonState) -> Unit, onValueChange: (String) -> Unit, modifier: androidx.compose.ui.e_2, composer: Y.i_2, changed: Int, defaults: Int) {
    // Each parameter owns a three-bit slot in dirty: item at bits 0–2, onApplyClick at 3–5,
    // onValueChange at 6–8 and modifier at 9–11.
    var dirty: Int
    val restartComposer = composer.p(-600825214)
    // For item, a set defaults bit 1 forces the slot to 6; if the caller left the slot empty, it
    // becomes 4 when k(item) is true and 2 otherwise.
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (restartComposer.k(item)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 48
    } else if ((changed and 48) == 0) {
        dirty = dirty or (if (restartComposer.k(onApplyClick)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 384
    } else if ((changed and 384) == 0) {
        dirty = dirty or (if (restartComposer.k(onValueChange)) 256 else 128)
    }
    // Bit 8 of defaults marks the modifier as omitted, and the body then swaps it for the empty
    // modifier companion.
    val modifierDefault = defaults and 8
    var modifier2: androidx.compose.ui.e_2
    if (modifierDefault != 0) {
        dirty = dirty or 3072
        modifier2 = modifier
    } else if ((changed and 3072) == 0) {
        modifier2 = modifier
        dirty = dirty or (if (restartComposer.J(modifier)) 2048 else 1024)
    } else {
        modifier2 = modifier
    }
    // 1171 masks bit 0 and the low bit of each slot (2, 16, 128, 1024). Example: all four slots at
    // their "unchanged" values gives exactly 1170, so with s() true only v() runs. If k(item) was
    // true, item's slot holds 4 instead of 2, the masked value is 1168, and the full body runs.
    if ((dirty and 1171) == 1170 && restartComposer.s()) {
        restartComposer.v()
    } else {
        val emptyModifier = androidx.compose.ui.e_2.a_2.a
        if (modifierDefault != 0) {
            modifier2 = emptyModifier
        }
        val promoCode = item.promoCode
        // A missing promoCode or code becomes an empty string, which turns off both the error flag
        // and the trailing button below.
        val code = promoCode?.code ?: ""
        val fillElement = androidx.compose.foundation.layout.i_2.a
        val filledModifier = modifier2.b(fillElement)
        // SemanticsTagSetter(0) is created only when f() yields the sentinel emptyValue, and is
        // then passed to B. Otherwise whatever f() returned is used. Index 0 pairs the node with
        // "promocode_container".
        restartComposer.K(582623001)
        var tagSetter = restartComposer.f()
        val emptyValue = Y.i_2.a_2.a
        if (tagSetter == emptyValue) {
            tagSetter = SemanticsTagSetter(0)
            restartComposer.B(tagSetter)
        }
        restartComposer.U(false)
        val taggedModifier = Q0.o_2.a(filledModifier, false, tagSetter as Function1<*, *>)
        val columnPolicy = E.o_2.a(E.d_2.c, k0.b_2.a_2.m, restartComposer, 0)
        val compoundKey = restartComposer.P
        val localMap = restartComposer.P()
        val materialized = androidx.compose.ui.c_2.c(restartComposer, taggedModifier)
        val nodeFactory = J0.g_2.a_2.b_5
        val applier = restartComposer.a
        // The column, and later the CANCEL row, both require the applier to be a Y.d_2; anything
        // else ends in NullPointerException.
        if (applier !is Y.d_2<*>) {
            E0.e_2.g()
            throw NullPointerException()
        }
        restartComposer.r()
        if (restartComposer.O) {
            restartComposer.x(nodeFactory)
        } else {
            restartComposer.z()
        }
        val setMeasurePolicy = J0.g_2.a_2.f_4
        Y.q1_2.a(restartComposer, setMeasurePolicy, columnPolicy)
        val setLocalMap = J0.g_2.a_2.e_4
        Y.q1_2.a(restartComposer, setLocalMap, localMap)
        val setKeyHash = J0.g_2.a_2.i
        // The key hash setter runs only when O is set or f() no longer matches compoundKey.
        if (restartComposer.O || restartComposer.f() != compoundKey) {
            ParcelListWriter.updateCompositeKeyHash(compoundKey, restartComposer, compoundKey, setKeyHash)
        }
        val setModifier = J0.g_2.a_2.c_4
        Y.q1_2.a(restartComposer, setModifier, materialized)
        val buttonState = item.buttonState
        // Example: APPLY with isLoading false gives true, while CANCEL, or APPLY while loading,
        // gives false.
        val applyEnabled = buttonState == PromoButtonState.APPLY && !item.isLoading
        // An error flag on an empty code is ignored here. So isError true with code "" gives
        // false.
        val showError = item.isError && code.length > 0
        val payment = Payment.Always
        // Typography is read through CompositionLocals.LocalIndication throughout this function,
        // and colors through LocalColorScheme.
        val textFieldColors = PetshopTextFieldDefaults.defaultColors(64511, (restartComposer.m(CompositionLocals.LocalColorScheme) as Colors).text.primary, restartComposer)
        restartComposer.K(462508683)
        val bodyStyle = (restartComposer.m(CompositionLocals.LocalIndication) as Typography).body
        restartComposer.K(462509351)
        // Only the CANCEL state wraps the body style with withTitleSmallStyle; every other state
        // uses the plain body style.
        val textStyle = if (buttonState == PromoButtonState.CANCEL) withTitleSmallStyle(bodyStyle, restartComposer) else bodyStyle
        restartComposer.U(false)
        restartComposer.U(false)
        // The first lambda draws the trailing button and the second draws the status text. Both
        // capture code, buttonState and item from this call.
        PetshopTextField(code, onValueChange, fillElement, applyEnabled, false, showError, false, null, null, null, null, payment, null, g0.b_2.c(-490396211, { obj: Any?, obj2: Any? ->
            val composer2 = obj as Y.i_2
            // This uses the same skip rule as the outer function: when the low two bits of obj2
            // equal 2 and s() is true, only v() runs.
            if (((obj2 as Number).toInt() and 3) == 2 && composer2.s()) {
                composer2.v()
            } else if (code.length > 0) {
                val modifierCompanion = androidx.compose.ui.e_2.a_2.a
                val sizedModifier = androidx.compose.foundation.layout.i_2.i(androidx.compose.foundation.layout.g_2.h(modifierCompanion, (composer2.m(CompositionLocals.LocalDimensions) as Dimensions).sizeDp12, 0.0f, 2), (composer2.m(CompositionLocals.LocalDimensions) as Dimensions).sizeDp77, (composer2.m(CompositionLocals.LocalDimensions) as Dimensions).sizeDp28Alt)
                val buttonColor: Long
                // The background color depends on the enum ordinal, not on a named state: 0 uses
                // buttons.shimmer and 1 uses buttons.secondary. Any other ordinal throws through
                // H0.y_2.i.
                when (buttonState.ordinal) {
                    0 -> {
                        composer2.K(86804818)
                        buttonColor = (composer2.m(CompositionLocals.LocalColorScheme) as Colors).buttons.shimmer
                        composer2.A()
                    }
                    1 -> {
                        composer2.K(86807765)
                        buttonColor = (composer2.m(CompositionLocals.LocalColorScheme) as Colors).buttons.secondary
                        composer2.A()
                    }
                    else -> throw H0.y_2.i(86801661, composer2)
                }
                val background = androidx.compose.foundation.a_2.b(sizedModifier, buttonColor, (composer2.m(CompositionLocals.LocalShapes) as Shapes).roundedCorner4dp)
                composer2.K(86813937)
                // The click action is rebuilt when J reports a change in onApplyClick, code or
                // buttonState, or when f() yields the sentinel. This keeps the action built from
                // the current code and state.
                val inputsChanged = composer2.J(onApplyClick) or composer2.J(code) or composer2.J(buttonState)
                var clickAction = composer2.f()
                if (inputsChanged || clickAction == Y.i_2.a_2.a) {
                    clickAction = ApplyClickAction(onApplyClick, code, buttonState)
                    composer2.B(clickAction)
                }
                composer2.A()
                val clickableModifier = androidx.compose.foundation.d_2.b(background, false, null, clickAction as Function0<*>, 7)
                val boxPolicy = E.h_2.e(k0.b_2.a_2.e, false)
                val boxKey = composer2.D()
                val boxLocalMap = composer2.y()
                val boxMaterialized = androidx.compose.ui.c_2.c(composer2, clickableModifier)
                val boxFactory = J0.g_2.a_2.b_5
                if (composer2.t() !is Y.d_2<*>) {
                    E0.e_2.g()
                    throw NullPointerException()
                }
                composer2.r()
                if (composer2.l()) {
                    composer2.x(boxFactory)
                } else {
                    composer2.z()
                }
                Y.q1_2.a(composer2, J0.g_2.a_2.f_4, boxPolicy)
                Y.q1_2.a(composer2, J0.g_2.a_2.e_4, boxLocalMap)
                val boxKeyHashSetter = J0.g_2.a_2.i
                if (composer2.l() || composer2.f() != boxKey) {
                    P.f_2.b(boxKey, composer2, boxKey, boxKeyHashSetter)
                }
                Y.q1_2.a(composer2, J0.g_2.a_2.c_4, boxMaterialized)
                // While loading, the button shows a ColumnLayout indicator of size sizeDp24
                // instead of a label. Its color depends on the ordinal, and ordinals other than 0
                // and 1 throw NoWhenBranchMatchedException.
                if (item.isLoading) {
                    composer2.K(-1009034346)
                    val indicatorModifier = androidx.compose.foundation.layout.i_2.g(modifierCompanion, (composer2.m(CompositionLocals.LocalDimensions) as Dimensions).sizeDp24)
                    val colors = composer2.m(CompositionLocals.LocalColorScheme) as Colors
                    val indicatorColor: Long
                    when (buttonState.ordinal) {
                        0 -> indicatorColor = colors.icons.inverse
                        1 -> indicatorColor = colors.buttons.shimmer
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val unusedColorFlags = r0.I_2.h
                    ColumnLayout.draw(indicatorModifier, indicatorColor, composer2, 0, 0)
                    composer2.A()
                } else {
                    composer2.K(-1008479942)
                    val labelRes: Int
                    // The label string resource depends only on the ordinal. The base style for
                    // the label is the body style at size 12 with the secondary color.
                    when (buttonState.ordinal) {
                        0 -> labelRes = 2131821352
                        1 -> labelRes = 2131821029
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val label = StringResources.stringRes(labelRes, composer2)
                    composer2.K(-1002347399)
                    val labelBaseStyle = withSecondaryColor(withFontSize12((composer2.m(CompositionLocals.LocalIndication) as Typography).body))
                    val labelStyle: S0.G_2
                    // The label's final style is chosen by ordinal as well: 0 adds
                    // withHeadlineLargeStyle and 1 adds withDisplayStyle.
                    when (buttonState.ordinal) {
                        0 -> {
                            composer2.K(451199729)
                            labelStyle = withHeadlineLargeStyle(labelBaseStyle, composer2)
                            composer2.A()
                        }
                        1 -> {
                            composer2.K(451201935)
                            labelStyle = withDisplayStyle(labelBaseStyle, composer2)
                            composer2.A()
                        }
                        else -> throw H0.y_2.i(451197292, composer2)
                    }
                    composer2.A()
                    V.F1_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer2, 0, 0, 65534)
                    composer2.A()
                }
                composer2.H()
            }
            Unit
        }, restartComposer), g0.b_2.c(804022636, { obj: Any?, obj2: Any? ->
            val composer2 = obj as Y.i_2
            if (((obj2 as Number).toInt() and 3) == 2 && composer2.s()) {
                composer2.v()
            } else {
                val statusRes: Int
                // Error with a non-empty code takes priority. Example: isError true with code ""
                // skips this branch, so the text then depends only on whether buttonState is
                // CANCEL.
                if (item.isError && code.length > 0) {
                    statusRes = 2131821355
                } else {
                    statusRes = if (buttonState == PromoButtonState.CANCEL) 2131821356 else 2131821354
                }
                V.F1_2.b(StringResources.stringRes(statusRes, composer2), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070)
            }
            Unit
        }, restartComposer), null, textFieldColors, textStyle, restartComposer, ((dirty shr 3) and 112) or 384, 27696, 38864)
        restartComposer.U(true)
        // Only the CANCEL state adds the block below: a sizeDp9 spacer, a row with an icon and the
        // promo text, a sizeDp16 spacer and a divider.
        if (buttonState == PromoButtonState.CANCEL) {
            E.e0_2.d(restartComposer, androidx.compose.foundation.layout.i_2.c(emptyModifier, (restartComposer.m(CompositionLocals.LocalDimensions) as Dimensions).sizeDp9))
            val rowPolicy = E.Y_2.a(E.d_2.a, k0.b_2.a_2.j, restartComposer, 0)
            val rowKey = restartComposer.P
            val rowLocalMap = restartComposer.P()
            // The row is built from modifier2 itself, not from the filled, tagged column modifier,
            // and it reuses the column's applier, nodeFactory and setters.
            val rowMaterialized = androidx.compose.ui.c_2.c(restartComposer, modifier2)
            if (applier !is Y.d_2<*>) {
                E0.e_2.g()
                throw NullPointerException()
            }
            restartComposer.r()
            if (restartComposer.O) {
                restartComposer.x(nodeFactory)
            } else {
                restartComposer.z()
            }
            Y.q1_2.a(restartComposer, setMeasurePolicy, rowPolicy)
            Y.q1_2.a(restartComposer, setLocalMap, rowLocalMap)
            if (restartComposer.O || restartComposer.f() != rowKey) {
                ParcelListWriter.updateCompositeKeyHash(rowKey, restartComposer, rowKey, setKeyHash)
            }
            Y.q1_2.a(restartComposer, setModifier, rowMaterialized)
            V.S_2.a(O0.b_2.a(2131165643, restartComposer, 0), null, null, (restartComposer.m(CompositionLocals.LocalColorScheme) as Colors).icons.attention, restartComposer, 48, 4)
            E.e0_2.d(restartComposer, androidx.compose.foundation.layout.i_2.l(emptyModifier, (restartComposer.m(CompositionLocals.LocalDimensions) as Dimensions).sizeDp6))
            restartComposer.K(462626829)
            val builder = S0.b_2.a_2()
            // The value named fontWeight is the .a.c field of the secondary-colored body style. It
            // is combined with text.emphasis into the style handed to builder.h, whose result
            // index is later passed to builder.f.
            val fontWeight = withSecondaryColor((restartComposer.m(CompositionLocals.LocalIndication) as Typography).body).a.c
            val emphasisColor = (restartComposer.m(CompositionLocals.LocalColorScheme) as Colors).text.emphasis
            val styleIndex = builder.h(S0.y_2(emphasisColor, 0L, fontWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530))
            try {
                // The title is shown with its first letter capitalized.
                var title = promoCode?.title
                // Example: "summer sale" becomes "Summer sale", while "10% off" stays the same
                // because '1' is not lowercase. A null or empty title goes to builder.c unchanged.
                if (title != null && title.length > 0) {
                    val firstChar = title[0]
                    val capitalChar = if (Character.isLowerCase(firstChar)) Character.toUpperCase(firstChar) else firstChar
                    title = capitalChar + title.substring(1)
                }
                builder.c(title)
            } finally {
                builder.f(styleIndex)
            }
            // A single space separates the title from the description, which may be null.
            builder.d(" ")
            builder.c(promoCode?.description)
            val description = builder.i()
            restartComposer.U(false)
            val descriptionStyle = withFontSize13((restartComposer.m(CompositionLocals.LocalIndication) as Typography).body)
            restartComposer.K(462650839)
            // ErrorTagSetter(0) is created only when f() yields the sentinel, following the same
            // pattern as the column's tag setter. Index 0 pairs the description text with
            // "promocode_status_description_value".
            var errorTagSetter = restartComposer.f()
            if (errorTagSetter == emptyValue) {
                errorTagSetter = ErrorTagSetter(0)
                restartComposer.B(errorTagSetter)
            }
            restartComposer.U(false)
            V.F1_2.c(description, Q0.o_2.a(emptyModifier, false, errorTagSetter as Function1<*, *>), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, descriptionStyle, restartComposer, 0, 0, 131068)
            restartComposer.U(true)
            E.e0_2.d(restartComposer, androidx.compose.foundation.layout.i_2.c(emptyModifier, (restartComposer.m(CompositionLocals.LocalDimensions) as Dimensions).sizeDp16))
            DividerWithDefaults(fillElement, 0.0f, 0L, restartComposer, 6, 6)
        }
    }
    // This runs on both the skipped and the drawn path. When Y() returns a scope, its d gets a
    // PromoInputRestart built from the original changed and defaults, with modifier2 in place of
    // modifier.
    val restartScope = restartComposer.Y()
    if (restartScope != null) {
        restartScope.d = PromoInputRestart(item, onApplyClick, onValueChange, modifier2, changed, defaults, 0)
    }
}
