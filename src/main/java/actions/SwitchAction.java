/*
 * Action with three behaviours chosen by kind. Kind 0 sends the get-code login event to a
 * Function1 target and then runs an optional callback. Kind 1 colors the system bars from the
 * theme's primary line and background color and picks dark or light icons by that color's
 * luminance. Any other kind forwards an order's id and number to a GoodsView link listener if one
 * is set.
 */
package actions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import graphics.ColorMath;

import kotlin.Unit;

import login.LoginEvent;

import platform.ActionCallback;

import ru.teldevex.petshop.feature_order.presentation.view.GoodsView;

import systemui.ColorTransforms;
import systemui.SystemUiController;

import app.theme.Colors;

import checkout.model.Order;

public final class SwitchAction implements Function0 {
    public final int kind;
    public final Object target;
    public final Object payload;

    public SwitchAction(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;

        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0:
                LoginEvent.OnGetCodeClick onGetCodeClick = LoginEvent.OnGetCodeClick.instance;
                ((Function1) target).invoke(onGetCodeClick);
                ActionCallback emitter = (ActionCallback) payload;
                if (emitter != null) {
                    emitter.call();
                    break;
                }
                break;
            case 1:
                Colors colors = (Colors) payload;
                long color = colors.linesAndBackground.primary;
                float luminance = ColorMath.luminance(color);
                // The threshold is strict: a luminance of 0.8 gives dark icons, while 0.5 or 0.3
                // gives light ones.
                boolean darkIcons = luminance > 0.5f;

                // The default transform from ColorTransforms is passed along unchanged with the
                // chosen color.
                ColorTransforms.Transform transform = ColorTransforms.DEFAULT_TRANSFORM;
                SystemUiController controller = (SystemUiController) target;

                controller.setBarColor(color, darkIcons, transform);
                break;
            default:
                Function2 function2 = ((GoodsView) target).linkClickListener;
                // With no listener the click is ignored and the Order payload is never cast.
                if (function2 != null) {
                    Order order = (Order) payload;
                    function2.invoke(order.id, order.number);
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
