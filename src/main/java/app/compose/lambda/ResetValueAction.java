/*
 * Writes resetValue into the value state each time it runs, and also clears the offset state, but
 * only when resetValue is exactly 1f.
 */
package app.compose.lambda;

import Y.m0_2;

public final class ResetValueAction implements a8.a_2 {
    public final float resetValue;
    public final m0_2 valueState;
    public final m0_2 positionState;

    public ResetValueAction(float resetValue, m0_2 valueState, m0_2 positionState) {
        this.resetValue = resetValue;
        this.valueState = valueState;
        this.positionState = positionState;
    }

    @Override
    public final Object invoke() {
        float reset = resetValue;
        Float valueWrapper = reset;
        valueState.setValue(valueWrapper);

        // Only reset position when resetValue == 1
        if (reset == 1f) {
            // The comparison is exact, so 0.999f leaves the offset alone, while 1f stores a q0.c_2
            // wrapping packed 0.
            long offset = 0L;
            q0.c_2 empty = new q0.c_2(offset);
            positionState.setValue(empty);
        }

        return N7.p_2.a;
    }
}
