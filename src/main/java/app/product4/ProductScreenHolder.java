/*
 * Holds five dependency providers for the product screen. Each is stored as a Dagger Provider of
 * the type its field declares. It only stores them, so whoever holds this object decides when each
 * one is read.
 */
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

import dagger.internal.Provider;

public final class ProductScreenHolder {

    public final Provider<ScreenDependencies> screenDependenciesProvider;

    public final Provider<ProductDetailsDependencies> productDetailsProvider;

    public final Provider<ProductFlowDependencies> productFlowProvider;

    public final Provider<ProductFavoriteActions> favoriteActionsProvider;

    public final Provider<ContextStringProvider> stringProvider;

    /**
     * Each concrete argument is stored as the Provider type of its field, so it must implement
     * that type. StateProvider serves ScreenDependencies, ProductDetailsProvider serves
     * ProductDetailsDependencies, and ContextStringProviderImpl itself is kept as a Provider of
     * ContextStringProvider.
     */
    public ProductScreenHolder(ProductComponent.StateProvider stateProvider, ProductDetailsProvider productDetailsProvider, ProductFlowProvider productFlowProvider, FavoriteActionsProvider favoriteActionsProvider, ContextStringProviderImpl contextStringProviderImpl) {
        this.screenDependenciesProvider = stateProvider;
        this.productDetailsProvider = productDetailsProvider;
        this.productFlowProvider = productFlowProvider;
        this.favoriteActionsProvider = favoriteActionsProvider;
        this.stringProvider = contextStringProviderImpl;
    }
}
