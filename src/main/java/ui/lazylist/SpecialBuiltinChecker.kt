/*
 * Combines a span conversion, a recursive descriptor test and an I4.g_2 continuation, with no
 * state shared between them.
 */
package ui.lazylist

import com.google.android.gms.tasks.Task

/**
 * Span validation, the special builtin member check and a continuation that resolves to `true`.
 */
class SpecialBuiltinChecker : I4.g_2<Void?, Boolean> {

    companion object {
        @JvmStatic
        fun Int.toSpan() = if (this <= 0) {
            throw IllegalArgumentException("The span value should be higher than 0")
        } else {
            this.toLong()
        }

        @JvmStatic
        fun isSpecialBuiltinMember(callableMemberDescriptor: q8.b_2): Boolean {
            // The name must be in z8.j_2.d; the member then qualifies directly when its W8.c_2.c
            // result is in z8.j_2.c and h() is empty, otherwise it must pass n8.k_2.z and have
            // some member from n() that qualifies recursively.
            if (callableMemberDescriptor.name !in z8.j_2.d) return false

            if (W8.c_2.c(callableMemberDescriptor) in z8.j_2.c && callableMemberDescriptor.h()
                    .isEmpty()
            ) {
                return true
            }

            if (!n8.k_2.z(callableMemberDescriptor)) return false

            val overriddenBuiltins = callableMemberDescriptor.n()
            return overriddenBuiltins.isNotEmpty() &&
                overriddenBuiltins.any { isSpecialBuiltinMember(it) }
        }
    }

    /**
     * The result argument is ignored; every call returns I4.j_2.e(true).
     */
    override fun b(result: Void?): Task<Boolean> =
        I4.j_2.e(true)
}
