/*
 * A no-argument callback whose behaviour is picked by kind, letting one class serve three UI
 * actions: closing and reporting a help click, showing a toast, or passing a product variant id.
 * source and payload are untyped and cast inside invoke, so their real types must match kind.
 */
package app.feature.state;

import callback.ActionCallback;

import app.login4.LoginAction;

import addresses.ActionTextDelegate;

import app.core.ViewHolderKt;

import app.ui.view.ToastHelper;

import product.variant.ProductVariantItem;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DispatchAction implements Function0 {
    public final int kind;
    public final Object payload;
    public final Object source;

    public DispatchAction(Object source, int kind, Object payload) {
        this.kind = kind;
        this.source = source;
        this.payload = payload;
    }

    /**
     * Shortcut for the variant case: kind is fixed to 2, which falls into the default branch of
     * invoke.
     */
    public DispatchAction(Function1 payload, ProductVariantItem source) {
        kind = 2;
        this.payload = payload;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object payload = this.payload;
        Object source = this.source;
        switch (kind) {
            case 0: {
                // A null source skips the close; payload must still be a Function1, which then
                // receives the HelpClick singleton.
                ActionCallback closeable = (ActionCallback) source;
                if (closeable != null) {
                    closeable.close();
                }
                LoginAction.HelpClick instance = LoginAction.HelpClick.instance;
                ((Function1) payload).invoke(instance);
                return Unit.INSTANCE;
            }
            case 1:
                // source must be an ActionTextDelegate.ViewHolder, whose context is used for the
                // toast, and payload the String shown.
                ToastHelper.toast(
                        ViewHolderKt.getContext(((ActionTextDelegate.ViewHolder) source)),
                        (String) payload
                );
                return Unit.INSTANCE;
            default:
                // Every kind other than 0 or 1 lands here; variantId is a boxed Integer and
                // reaches the callback as is, null included.
                Integer variantId = ((ProductVariantItem) source).variantId;
                ((Function1) payload).invoke(variantId);
                return Unit.INSTANCE;
        }
    }
}
