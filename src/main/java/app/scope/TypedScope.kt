/*
 * Marks a Delivery that may expose a member scope, or null.
 */
package app.scope

import app.descriptors.MemberScope

interface TypedScope : Delivery {
    val scope: MemberScope?
}
