/*
 * Empty options type for a Google Play services Api. Its equals and hashCode read no instance
 * fields, so their results are the same whichever instances are involved.
 */
package signin;

import com.google.android.gms.common.api.Api;

import java.util.Arrays;

import internal.Objects;

public final class NoOptions implements Api.ApiOptions {
    public static final NoOptions DEFAULT;

    static {
        // The int argument of this constructor is ignored, and it builds the same empty object as
        // the no-argument one.
        NoOptions noOptions = new NoOptions(0);
        DEFAULT = noOptions;
    }

    public NoOptions() {}

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NoOptions)) {
            return false;
        }

        boolean b = Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null);
        if (!b) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Boolean falseFlag = Boolean.FALSE;
        return Arrays.hashCode(new Object[]{falseFlag, falseFlag, null, falseFlag, falseFlag, null, null, null, null});
    }

    public NoOptions(int i) {}
}
