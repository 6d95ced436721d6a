package productstate

import app.product5.Product
import app.product5.ReducePriceReason
import products.VariationDiscountDto
import products.VariationDto
import ru.teldevex.petshop.network.models.type.ReducePriceReasonType

data class ProductItemState(

        val product: Product,

        val isButtonsDescriptionVisible: Boolean,
        val isLoading: Boolean
) {

    companion object {

        val DEFAULT = ProductItemState(

                product = Product.sampleProduct.copy(
                    variations = listOf(
                        VariationDto.sampleProduct.copy(
                                id = 1,
                                priceRub = 772,
                                priceRubWithoutDiscount = 965,
                                stockAmount = 11000,
                                bonusAmount = 130,
                                packSize = "20 кг",
                                maxQuantity = 500,
                                brand = "Organix",
                                description = "сухой корм для кошек, три вида мяса: курица, утка и лосось",
                                options = List(6, { "" }),
                                reducePriceExtra = ReducePriceReason(null, null),
                                isAllowedDelivery = true,
                                discount = VariationDiscountDto(20, null)
                        ),
                        VariationDto.sampleProduct.copy(
                                id = 2,
                                priceRub = 772,
                                priceRubWithoutDiscount = 965,
                                stockAmount = 100,
                                packSize = "15 кг",
                                maxQuantity = 500,
                                externalPortionId = 12,
                                brand = "Organix",
                                description = "сухой корм для кошек, три вида мяса: курица, утка и лосось",
                                isAllowedDelivery = true,
                                discount = VariationDiscountDto(20, null)
                        ),
                        VariationDto.sampleProduct.copy(
                                id = 3,
                                stockAmount = 1100,
                                packSize = "12 кг",
                                maxQuantity = 500,
                                brand = "Organix",
                                description = "сухой корм для кошек, три вида мяса: курица, утка и лосось",
                                isAvailable = false
                        ),
                        VariationDto.sampleProduct.copy(
                                id = 4,
                                packSize = "6 кг",
                                maxQuantity = 500,
                                brand = "Organix",
                                description = "сухой корм для кошек, три вида мяса: курица, утка и лосось",
                                reducePriceExtra = ReducePriceReason(
                                        replacePrice = null,
                                        typeReducePrice = ReducePriceReasonType.EXPIRATION
                                )
                        ),
                        VariationDto.sampleProduct.copy(
                                id = 5,
                                packSize = "1 кг",
                                maxQuantity = 500,
                                brand = "Organix",
                                description = "сухой корм для кошек, три вида мяса: курица, утка и лосось"
                        ),
                        VariationDto.sampleProduct.copy(
                                id = 6,
                                packSize = "15 кг",
                                brand = "Organix",
                                description = "сухой корм для кошек, три вида мяса: курица, утка и лосось",
                                discount = VariationDiscountDto(20, null)
                        )
                    ),
                    selectedVariationId = 1,
                    quantity = 1
                ),
                isButtonsDescriptionVisible = true,
                isLoading = false
        )
    }
}
