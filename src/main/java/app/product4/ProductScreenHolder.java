package app.product4;

import app.autoorder4.FavoriteActionsProvider;

import app.injection.ProductComponent;

import app.placemark.ContextStringProvider;
import app.placemark.ContextStringProviderImpl;

import app.product3.ProductFlowDependencies;

import app.productdetails.ProductDetailsDependencies;
import app.productdetails.ProductDetailsProvider;
import app.productdetails.ProductFavoriteActions;

import app.screen.ScreenDependencies;

import productflow.ProductFlowProvider;

import z7.b_2;

/**
 * Holds only the providers and does not resolve them here, so each dependency is fetched later,
 * whenever its get is called.
 */
public final class ProductScreenHolder {

    public final b_2<ScreenDependencies> screenDependenciesProvider;

    public final b_2<ProductDetailsDependencies> productDetailsProvider;

    public final b_2<ProductFlowDependencies> productFlowProvider;

    public final b_2<ProductFavoriteActions> favoriteActionsProvider;

    public final b_2<ContextStringProvider> stringProvider;

    /**
     * Constructor parameters map to fields by position; stateProvider is the one that supplies
     * ScreenDependencies, even though its name suggests something else.
     */
    public ProductScreenHolder(ProductComponent.StateProvider stateProvider, ProductDetailsProvider productDetailsProvider, ProductFlowProvider productFlowProvider, FavoriteActionsProvider favoriteActionsProvider, ContextStringProviderImpl contextStringProviderImpl) {
        this.screenDependenciesProvider = stateProvider;
        this.productDetailsProvider = productDetailsProvider;
        this.productFlowProvider = productFlowProvider;
        this.favoriteActionsProvider = favoriteActionsProvider;
        this.stringProvider = contextStringProviderImpl;
    }
}
