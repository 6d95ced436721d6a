/*
 * Holds no values: every Pair equals every other Pair, all hash to 0, and toString always gives
 * "Pair{null null}".
 */
package app.util3;

import java.util.Objects;

public final class Pair<F, S> {
    public boolean equals(Object o) {
        if (!(o instanceof Pair)) {
            return false;
        }
        return Objects.equals(null, null) && Objects.equals(null, null);
    }

    public int hashCode() {
        return 0 ^ 0;
    }

    public String toString() {
        return "Pair{" + null + " " + null + "}";
    }
}
