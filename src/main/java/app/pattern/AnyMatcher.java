/*
 * A filter that accepts every character. All instances are equal and share one hash code, so a
 * MatcherSet keeps at most one.
 */
package app.pattern;

public final class AnyMatcher implements Slot.CharFilter {

    @Override
    public boolean accepts(char ch) {
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj instanceof AnyMatcher;
    }

    @Override
    public int hashCode() {
        return -56328;
    }
}
