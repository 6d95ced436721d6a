package ru.midabex.app.feature_product.screen

import app.product4.ProductScreenHolder
import app.products.args.ProductArgs

/** Makes the product card's view model for its arguments, with the dependencies the holder's providers give. */
class ProductViewModelFactoryImpl(private val holder: ProductScreenHolder) : ProductViewModel.Factory {
    override fun create(args: ProductArgs): ProductViewModel = ProductViewModel(
        args,
        holder.screenDependenciesProvider.get(),
        holder.productDetailsProvider.get(),
        holder.productFlowProvider.get(),
        holder.favoriteActionsProvider.get(),
        holder.stringProvider.get(),
    )
}
