/*
 * On each no-argument invoke, sends one event chosen by kind to the stored Function1 and returns
 * Unit. Kinds 0, 1 and 2 and the default pass objects read from static fields of their event
 * types. Kind 3 builds a new OnEmailChange on every call.
 */
package app.dispatch;

import app.events.ScreenEvent;
import app.screen.contract.ScreenEvent.BonusesCardClick;
import app.shop.ScreenEvent.OnClearSearchClick;
import app.login5.LoginEvent;
import app.screen.events.ScreenEvent.OnEmailChange;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigationActionLambda implements Function0 {

    /**
     * Values 0 to 3 pick named events; any other value, negative ones included, sends
     * BonusesCardClick.instance.
     */
    public final int kind;
    public final Function1 callback;

    public NavigationActionLambda(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                ScreenEvent.OnPeriodWeekBlockClick periodWeek = ScreenEvent.OnPeriodWeekBlockClick.instance;
                callback.invoke(periodWeek);
                return Unit.INSTANCE;
            }
            case 1: {
                OnClearSearchClick clearSearch = OnClearSearchClick.INSTANCE;
                callback.invoke(clearSearch);
                return Unit.INSTANCE;
            }
            case 2: {
                LoginEvent.RefreshClick refreshClick = LoginEvent.RefreshClick.INSTANCE;
                callback.invoke(refreshClick);
                return Unit.INSTANCE;
            }
            case 3: {
                // Constructed here with a String argument instead of read from a static field, so
                // each click hands the callback a distinct object.
                OnEmailChange emailChange = new OnEmailChange("");
                callback.invoke(emailChange);
                return Unit.INSTANCE;
            }
            default: {
                BonusesCardClick bonusesCard = BonusesCardClick.instance;
                callback.invoke(bonusesCard);
                return Unit.INSTANCE;
            }
        }
    }
}
