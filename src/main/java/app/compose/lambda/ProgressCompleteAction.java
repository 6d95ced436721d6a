/*
 * Settles a shared float state. A value strictly above threshold snaps to 1 and sets the offset
 * state to the packed pair built from 1 and 1, while any other value becomes resetValue.
 * onComplete then gets the stored result.
 */
package app.compose.lambda;

import Y.m0_2;

public final class ProgressCompleteAction implements a8.a_2 {
    public final float threshold;
    public final float resetValue;
    public final a8.l_2 onComplete;
    public final m0_2 valueState;
    public final m0_2 positionState;

    public ProgressCompleteAction(float threshold, float resetValue, a8.l_2 onComplete,
                           m0_2 valueState, m0_2 positionState) {
        this.threshold = threshold;
        this.resetValue = resetValue;
        this.onComplete = onComplete;
        this.valueState = valueState;
        this.positionState = positionState;
    }

    @Override
    public final Object invoke() {
        m0_2 valueState = this.valueState;
        float currentValue = ((Number) valueState.getValue()).floatValue();

        // Equality takes the reset branch: with threshold 0.5, a value of 0.5 becomes resetValue
        // and the offset is left as it was.
        if (currentValue > threshold) {
            long offset = H0.I_2.b(1f, 1f);
            q0.c_2 completed = new q0.c_2(offset);
            positionState.setValue(completed);

            valueState.setValue(Float.valueOf(1f));
        } else {
            valueState.setValue(Float.valueOf(resetValue));
        }

        Float finalValue = ((Number) valueState.getValue()).floatValue();
        onComplete.invoke(finalValue);

        return N7.p_2.a;
    }
}
