package composeutil;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * The Compose runtime's updateChangedFlags, under the name the decompiled restart lambdas call
 * (FlagUtils.updateChangedFlags(changed | 1) when a group is recomposed on its own).
 */
public final class FlagUtils {

    private FlagUtils() {
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
