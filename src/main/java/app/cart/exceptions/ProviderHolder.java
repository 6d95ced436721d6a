/*
 * Groups four b_2 providers that ComponentFactory reads each time it builds a cart exceptions view
 * model. It only stores them and does no other work.
 */
package app.cart.exceptions;

import actionhandler.EventSink;

import app.callcenter3.CallCenterRouterProvider;

import app.di8.AppComponentImpl;

import app.navigation3.RouterCartBinding;

import app.placemark.ContextStringProvider;

import app.screen.ScreenDependencies;

import z7.b_2;

public final class ProviderHolder {

    public final b_2<ScreenDependencies> screenDependenciesProvider;

    public final b_2<ContextStringProvider> stringProvider;

    public final b_2<RouterCartBinding> routerProvider;

    public final b_2<EventSink<String>> eventSinkProvider;

    /**
     * Each app-component provider is stored under the b_2 type of the field it fills, and the
     * pairing is by position, not by name: routerProvider fills stringProvider and
     * callCenterRouterProvider fills routerProvider.
     */
    public ProviderHolder(AppComponentImpl.PromoProvider promoProvider, AppComponentImpl.RouterProvider routerProvider, CallCenterRouterProvider callCenterRouterProvider, AppComponentImpl.SessionProvider sessionProvider) {
        this.screenDependenciesProvider = promoProvider;
        this.stringProvider = routerProvider;
        this.routerProvider = callCenterRouterProvider;
        this.eventSinkProvider = sessionProvider;
    }
}
