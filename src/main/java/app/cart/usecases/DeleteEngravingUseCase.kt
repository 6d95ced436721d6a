/*
 * Exposes its CartDepsManager publicly as dataSource, so DeleteEngravingCoroutine can reach the
 * cart repository.
 */
package app.cart.usecases

import app.cart5.BaseCartDataUseCase
import app.cart5.CartDepsManager

class DeleteEngravingUseCase(val dataSource: CartDepsManager) : BaseCartDataUseCase(dataSource)
