/*
 * Applies one gesture step to two shared states. The float value is multiplied by the first
 * argument and the packed offset is summed with the second. At most one bound is then enforced
 * before the final value goes to onValueChanged.
 */
package app.compose.lambda;

import Y.m0_2;

public final class ClampedDragAction implements a8.q_2 {
    public final float minValue;
    public final float maxValue;
    public final float minStep;
    public final float maxStep;
    public final a8.l_2 onValueChanged;
    public final m0_2 valueState;
    public final m0_2 positionState;

    public ClampedDragAction(float minValue, float maxValue, float minStep, float maxStep,
                      a8.l_2 onValueChanged,
                      m0_2 valueState,
                      m0_2 positionState) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.minStep = minStep;
        this.maxStep = maxStep;
        this.onValueChanged = onValueChanged;
        this.valueState = valueState;
        this.positionState = positionState;
    }

    @Override
    public final Object f(Object zoomFactor, Object totalZoom, Object displacement) {
        float zoom = (Float) zoomFactor;
        q0.c_2 totalDisplacement = (q0.c_2) totalZoom;

        // Update value state
        m0_2 valueState = this.valueState;
        // The step scales rather than adds, so a value of 2 and a factor of 3 gives 6.
        float scaled = ((Number) valueState.getValue()).floatValue() * zoom;
        valueState.setValue(Float.valueOf(scaled));

        // Update position state
        m0_2 positionState = this.positionState;
        long currentOffsetPacked = ((q0.c_2) positionState.getValue()).a;
        long totalPacked = totalDisplacement.a;
        // The stored packed offset and the passed one are combined by q0.c_2.j and stored back as
        // a new q0.c_2.
        long summedOffset = q0.c_2.j(currentOffsetPacked, totalPacked);
        m0_2 positionState2 = this.positionState;
        q0.c_2 summedOffsetC = new q0.c_2(summedOffset);
        positionState2.setValue(summedOffsetC);

        // ---- clamp value ----
        float currentValue = ((Number) valueState.getValue()).floatValue();
        // The checks form one chain: if the value is clamped, the offset is not checked in this
        // call. For example, with maxValue 5 the 6 above becomes 5 and the offset stays as summed.
        if (currentValue < minValue) {
            valueState.setValue(Float.valueOf(minValue));
        } else {
            float currentVal2 = ((Number) valueState.getValue()).floatValue();
            if (currentVal2 > maxValue) {
                valueState.setValue(Float.valueOf(maxValue));
            } else {
                // ---- clamp position min ----
                float xPart = q0.c_2.e(((q0.c_2) positionState.getValue()).a);
                // Only the component read by q0.c_2.e is bounded; H0.I_2.b rebuilds the offset
                // with minStep in its place and keeps the component read by q0.c_2.f.
                if (xPart < minStep) {
                    long withMinStep = H0.I_2.b(minStep, q0.c_2.f(((q0.c_2) positionState.getValue()).a));
                    m0_2 positionState3 = this.positionState;
                    positionState3.setValue(new q0.c_2(withMinStep));
                } else {
                    // ---- clamp position max ----
                    float xPart2 = q0.c_2.e(((q0.c_2) positionState.getValue()).a);
                    if (xPart2 > maxStep) {
                        long withMaxStep = H0.I_2.b(maxStep, q0.c_2.f(((q0.c_2) positionState.getValue()).a));
                        m0_2 positionState4 = this.positionState;
                        positionState4.setValue(new q0.c_2(withMaxStep));
                    }
                }
            }
        }

        // ---- final callback ----
        Float finalValue = ((Number) valueState.getValue()).floatValue();
        // The callback always gets the value after clamping, here 5 rather than the raw 6.
        onValueChanged.invoke(finalValue);
        return N7.p_2.a;
    }
}
