/*
 * Extension helpers that reshape data from other modules. Cart details become one count entry per
 * product, and s gets an offset call. A bit matrix is resampled through a perspective transform
 * into a new grid. The sampler builds each output row as cell-centre coordinates and maps them
 * into the source image. It clamps row ends that land exactly one pixel outside, then reads each
 * mapped pixel into the result, throwing NotFoundException for any point further out.
 */
package mapper

import app.cart3.Cart
import app.cart3.CartDetails
import app.cart3.CartProductCounts
import app.cart3.ProductsInCart
import app.catalog.model.CategoryInfo
import app.catalog.model.SubcategoryInfo
import com.google.zxing.NotFoundException
import com.google.zxing.common.BitMatrix
import com.google.zxing.common.PerspectiveTransform
import m1.i_2.b_2
import m1.s
import app.profile.AddressPart
import app.profile.ProfileAddress
import app.profile.ProfileRecipient
import ru.teldevex.petshop.network.models.response.AddressPartResponse
import ru.teldevex.petshop.network.models.response.CategoryResponse
import ru.teldevex.petshop.network.models.response.ProfileAddressResponse
import ru.teldevex.petshop.network.models.response.ProfileRecipientResponse
import ru.teldevex.petshop.network.models.response.ProfileResponse
import ru.teldevex.petshop.network.models.type.CategoryCardSizeType

@Suppress("NOTHING_TO_INLINE")
internal inline fun CartDetails.toCartItems() = cartProducts.map { cartProduct ->
    val product = cartProduct.product
    val productBaseInfo = product.productBaseInfo

    ProductsInCart(
        productId = cartProduct.productId,
        cart = CartProductCounts(
            cartProductId = productBaseInfo.cartProductId,
            currentCount = productBaseInfo.countInCart,
            availableCount = productBaseInfo.availableCount,
        ),
        expressCart = null,
    )
}

/**
 * Applies [offset] relative to [edge].
 */
public fun s.applyOffset(edge: b_2, offset: Float = 0.0f) {
    // Forwards edge and offset to a, with a fixed last argument of 0.
    a(edge, offset, 0)
}

internal fun BitMatrix.sampleGrid(
    dimensionX: Int,
    dimensionY: Int,
    transform: PerspectiveTransform
): BitMatrix {
    // A zero or negative size leaves no grid to sample.
    if (dimensionX <= 0 || dimensionY <= 0) {
        throw NotFoundException.getNotFoundInstance()
    }
    val bits = BitMatrix(dimensionX, dimensionY)
    // Holds interleaved x,y pairs for one row, so a row of dimensionX cells needs twice as many
    // floats.
    val points = FloatArray(2 * dimensionX)
    for (y in 0 until dimensionY) {
        val max = points.size
        val iValue = y + 0.5f
        var x = 0
        while (x < max) {
            // x steps by 2, so x/2 is the cell column. For dimensionX 3 the row becomes (0.5,
            // y+0.5), (1.5, y+0.5), (2.5, y+0.5), the centre of each cell.
            points[x] = (x / 2) + 0.5f
            points[x + 1] = iValue
            x += 2
        }
        // Maps the cell centres in place into source image coordinates.
        transform.transformPoints(points)

        var maxImageX: Int = width
        var maxImageY: Int = height

        // Quick check to see if points transformed to something inside the image
        // sufficient to check the endpoints
        var nudged = true
        x = 0
        // Walks in from the left end only while the previous point needed nudging. A point exactly
        // one pixel off is clamped to the edge: with width 100 an x of 100 becomes 99, while 101
        // or -2 throws.
        while (x < max && nudged) {
            val nowX = points[x].toInt()
            val nowY = points[x + 1].toInt()
            if (nowX < -1 || nowX > maxImageX || nowY < -1 || nowY > maxImageY) {
                throw NotFoundException.getNotFoundInstance()
            }
            nudged = false
            if (nowX == -1) {
                points[x] = 0.0f
                nudged = true
            } else if (nowX == maxImageX) {
                points[x] = (maxImageX - 1).toFloat()
                nudged = true
            }
            if (nowY == -1) {
                points[x + 1] = 0.0f
                nudged = true
            } else if (nowY == maxImageY) {
                points[x + 1] = (maxImageY - 1).toFloat()
                nudged = true
            }
            x += 2
        }
        // Same check from the other end
        nudged = true
        // Same walk from the right end. Points between the two ends are not bounds-checked here.
        x = max - 2
        while (x >= 0 && nudged) {
            val nowX = points[x].toInt()
            val nowY = points[x + 1].toInt()
            if (nowX < -1 || nowX > maxImageX || nowY < -1 || nowY > maxImageY) {
                throw NotFoundException.getNotFoundInstance()
            }
            nudged = false
            when (nowX) {
                -1 -> {
                    points[x] = 0.0f
                    nudged = true
                }
                maxImageX -> {
                    points[x] = (maxImageX - 1).toFloat()
                    nudged = true
                }
            }
            when (nowY) {
                -1 -> {
                    points[x + 1] = 0.0f
                    nudged = true
                }
                maxImageY -> {
                    points[x + 1] = (maxImageY - 1).toFloat()
                    nudged = true
                }
            }
            x -= 2
        }
        x = 0
        while (x < max) {
            // If get throws ArrayIndexOutOfBoundsException for a mapped point outside the matrix,
            // it is reported as NotFoundException.
            try {
                // A set source pixel sets the bit at column x/2 and row y of the result.
                if (get(points[x].toInt(), points[x + 1].toInt())) {
                    // Black(-ish) pixel
                    bits.set(x / 2, y)
                }
            } catch (aioobe: ArrayIndexOutOfBoundsException) {
                throw NotFoundException.getNotFoundInstance()
            }
            x += 2
        }
    }
    return bits
}
