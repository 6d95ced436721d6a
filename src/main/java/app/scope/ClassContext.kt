/*
 * Pairs a class descriptor with its receiver type and an optional member scope, passing null to
 * ScopeBase where ExpressionContext passes a delivery.
 */
package app.scope

import app.compose.platform.ScopeBase
import app.descriptors.ClassDescriptor
import app.descriptors.MemberScope
import app.types.KotlinType

class ClassContext internal constructor(
    val classDescriptor: ClassDescriptor,
    receiverType: KotlinType,
    override val scope : MemberScope?
) : ScopeBase(receiverType, null)
    , TypedScope
{
    override fun toString(): String {
        return type .toString() + ": Ctx { " + classDescriptor + " }"
    }
}
