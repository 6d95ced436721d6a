/*
 * Bundles the auto-order use cases and AutoOrderCacheHolder as read-only properties and has no
 * behaviour. Names such as apiService or navigator do not match their types, so go by the types.
 */
package autoorder2

import app.autoorder.GetAutoOrderPatternsUseCase
import app.autoorder4.AutoOrderCacheHolder
import app.autoorder4.EditAutoOrderStatusUseCase
import purchase.RegisterTelteVelUseCase
import purchase.RegisterPurchaseUseCase

class AutoOrderComponent(
    val apiService: GetAutoOrderPatternsUseCase,
    val instructionsUseCase: GetAutoOrderInstructionsUseCase,
    val analytics: RegisterPurchaseUseCase,
    val preferences: RegisterTelteVelUseCase,
    val cartRepository: EditAutoOrderStatusUseCase,
    val navigator: AutoOrderCacheHolder
)
