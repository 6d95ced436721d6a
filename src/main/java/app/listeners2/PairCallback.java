/*
 * Two-argument callback that runs a stored action and then forwards both integer arguments to the
 * slider's page-selected handler.
 */
package app.listeners2;

import a8.p_2;

public final class PairCallback implements p_2 {

    public final a8.a_2 action;

    public final PetshopSliderActions sliderActions;

    public PairCallback(a8.a_2 action, PetshopSliderActions sliderActions) {
        this.action = action;
        this.sliderActions = sliderActions;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Integer first = (Integer) o;
        first.intValue();
        Integer second = (Integer) o1;
        second.intValue();
        this.action.invoke();
        // The casts above fail with ClassCastException before either call runs if an argument is
        // not an Integer. Only after action has run do the values reach onPageSelected.
        this.sliderActions.orderActions.onPageSelected.invoke(first, second);
        return N7.p_2.a;
    }
}
