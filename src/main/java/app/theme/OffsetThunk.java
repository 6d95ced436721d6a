/*
 * Returns the two floats captured at construction, packed into one long and wrapped in a
 * SizeValue. Each call packs them again, so the results of repeated calls are equal.
 */
package app.theme;

import kotlin.jvm.functions.Function0;

import sizing.ApiUtils;

import units.SizeValue;

public final class OffsetThunk implements Function0 {

    public final float horizontal;
    public final float vertical;

    public OffsetThunk(float horizontal, float vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The horizontal value goes first and the vertical second; swapping them swaps the axes.
        long packed = ApiUtils.pack(this.horizontal, this.vertical);
        return new SizeValue(packed);
    }
}
