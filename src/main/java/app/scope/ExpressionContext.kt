/*
 * Wraps an optional expression with its receiver type and an optional member scope, passing the
 * given delivery to ScopeBase; prints only the expression.
 */
package app.scope

import app.compose.platform.ScopeBase
import app.descriptors.Expression
import app.descriptors.MemberScope
import app.types.KotlinType

class ExpressionContext internal constructor(
    val expression : Expression?,
    receiverType: KotlinType,
    override val scope : MemberScope?,
    delivery: Delivery?,
) : ScopeBase(receiverType, delivery)
    , TypedScope
{
    override fun toString(): String {
        return "Cxt { " + expression + " }"
    }
}
