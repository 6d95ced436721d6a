/*
 * Holds a Cart in a MutableStateFlow and changes it only through state.update, so each change
 * copies the immutable Cart and CartDetails values and collectors see a new snapshot. A Cart has
 * two CartDetails, base and express. setCartItems, findProduct and removeProduct work on base,
 * while setCartDetails, addProduct and syncPrices work on express. Private extension helpers in
 * the companion adjust grouped product entries and selection flags.
 */
package app.cart2

import app.cart3.Cart
import app.cart3.CartDetails
import app.cart3.CartProduct
import app.product5.Product
import app.util.withoutItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlin.math.abs

class CartStore {

  /**
   * Starts as an empty Cart(), and clear() resets it to the same value. Callers can collect this
   * flow or take a snapshot with getState().
   */
  val state = MutableStateFlow(Cart())

  fun getState(): Cart {
    return state.value
  }

  fun clear() {
    state.update { Cart() }
  }

  /**
   * Writes isLoading into base.availableOrder, while setDetailsLoading writes it into
   * express.availableOrder.
   */
  fun setCartLoading(isLoading: Boolean) {
    state.update { it.copy(base = it.base.copy(availableOrder = isLoading)) }
  }

  fun setDetailsLoading(isLoading: Boolean) {
    state.update { it.copy(express = it.express.copy(availableOrder = isLoading)) }
  }

  fun setCartItems(cartDetails: CartDetails) {
    state.update { it.copy(base = cartDetails) }
  }

  fun setCartDetails(cartDetails: CartDetails) {
    state.update { it.copy(express = cartDetails) }
  }

  /**
   * Searches base only and throws NoSuchElementException when no entry has productId, because
   * first has no default.
   */
  fun findProduct(productId: Int): CartProduct {
    return state.value.base.cartProducts.first { it.productId == productId }
  }

  fun addProduct(cartProduct: CartProduct, countToAdd: Int) {
    state.update {
      val express = it.express
      val containsProducts = express.cartProducts.any { it.productId == cartProduct.productId }
      // An entry already in express with this productId is left as is, so repeated calls do not
      // raise its count.
      val products = if (containsProducts) {
        express.cartProducts
      } else {
        // Counts of zero or below become 1, so countToAdd = 0 adds the product with countInCart 1.
        val actualCount = if (countToAdd <= 0) 1 else countToAdd
        express.cartProducts + cartProduct.withQuantity(actualCount)
      }

      it.copy(express = express.copy(cartProducts = products))
    }
  }

  fun removeProduct(productId: Int) {
    state.update {
      val base = it.base
      val products = base.cartProducts
      // findProduct reads state.value rather than the lambda's it, and it throws when the product
      // is missing from base, which aborts the update.
      val productFromCart = findProduct(productId)
      // Engravable entries are removed by group on autoOrderBonuses: asking for a group total of 0
      // drops the group's entries from the end.
      val deletedProductFromList = if (productFromCart.canBeEngraved) {
        products
          .adjustSelectedCount(
            result = 0,
            product = productFromCart
          )
      } else {
        products.withoutItem(productFromCart)
      }.orEmpty()

      it.copy(
        base = base.copy(cartProducts = deletedProductFromList)
      )
    }
  }

  fun syncPrices(cartDetails: CartDetails) {
    state.update {
      val express = it.express
      // Products present only in cartDetails are not added, and products missing from it keep
      // their own availableCount.
      val products = express.cartProducts.map { product ->
        val newProduct = cartDetails.cartProducts.find { it.productId == product.productId }
        val availableCountInNew = newProduct?.product?.productBaseInfo?.availableCount
          ?: product.product.productBaseInfo.availableCount
        val productBaseInfo = product.product.productBaseInfo
        val newAvailableCount = newProduct?.product?.productBaseInfo?.availableCount
          ?: productBaseInfo.availableCount
        val countInCartInStore = productBaseInfo.countInCart
        // Caps the cart count at stock: availableCount 3 with countInCart 5 gives 3, while a count
        // already under stock is kept.
        val newCount = minOf(availableCountInNew, countInCartInStore)
        product.copy(
          product = product.product.copy(
            productBaseInfo = productBaseInfo.copy(
              availableCount = newAvailableCount,
              countInCart = newCount,
            )
          )
        )
      }
      it.copy(express = express.copy(cartProducts = products))
    }
  }

  /**
   * Sets countInCart to quantity on the base info and on the variant whose id equals
   * productBaseInfo.id. Other variants keep their counts, and a null variant list stays null.
   */
  fun CartProduct.withQuantity(quantity: Int): CartProduct {
    val baseInfo = product.productBaseInfo.copy(countInCart = quantity)
    val variants = product.variants?.map { variant ->
      when (variant.id == product.productBaseInfo.id) {
        true -> variant.copy(countInCart = quantity)
        false -> variant
      }
    }

    return copy(
      product = product.copy(
        productBaseInfo = baseInfo,
        variants = variants
      )
    )
  }

  private companion object {
    /**
     * Adds copies of [product] or removes the last items of its group until the
     * group's total count in cart equals [result].
     */
    fun List<CartProduct>.adjustSelectedCount(
      result: Int,
      product: CartProduct
    ): MutableList<CartProduct> {
      val collection = toMutableList()
      val bonusId = product.autoOrderBonuses
      // Sums countInCart over engravable entries in the same autoOrderBonuses group, so
      // previousCount counts units rather than list entries.
      val previousCount = filter { it.autoOrderBonuses == bonusId }
        .filter { it.canBeEngraved }
        .sumOf { it.product.productBaseInfo.countInCart }

      val difference =
        abs(result - previousCount)

      // Each pass removes or adds one entry, and removal matches on autoOrderBonuses alone,
      // without the canBeEngraved filter. For example, result 0 with two group entries of
      // countInCart 1 gives difference 2, so the last two are removed. A result above
      // previousCount appends product that many times.
      for (i in 0 until difference) {
        if (result <= previousCount) {
          // indexOfLast returns -1 when nothing matches, and the loop then stops.
          val index = collection.indexOfLast {
            it.autoOrderBonuses == product.autoOrderBonuses
          }
          if (index < 0) break
          collection.removeAt(index)
        } else {
          collection.add(product)
        }
      }

      return collection
    }

    fun CartDetails.updateSelection(
      itemId: Int,
      isSelected: Boolean
    ): CartDetails {
      // Replaces the Product only in entries whose productId equals itemId and leaves all others
      // as they were.
      val cartProducts = cartProducts.map {
        if (itemId != it.productId) return@map it
        it.copy(
          product = it.product.updateSelection(isSelected)
        )
      }
      return copy(cartProducts = cartProducts)
    }

    /**
     * Stores isSelected in productBaseInfo.bulkAccrualData of a copied Product.
     */
    fun Product.updateSelection(
      isSelected: Boolean
    ): Product {
      val productBaseInfo = productBaseInfo
      return copy(
        productBaseInfo = productBaseInfo.copy(bulkAccrualData = isSelected)
      )
    }
  }
}
