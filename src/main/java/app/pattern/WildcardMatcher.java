/*
 * A digit filter that also accepts the placeholders 'X', 'x' and '*', which are checked after
 * Character.isDigit.
 */
package app.pattern;

import java.util.Arrays;

public final class WildcardMatcher extends DigitMatcher {

    /**
     * Every instance's chars field refers to this one shared array.
     */
    public static final char[] wildcardChars = new char[]{'X', 'x', '*'};

    public final char[] chars = wildcardChars;

    @Override
    public boolean accepts(char ch) {
        if (Character.isDigit(ch)) {
            return true;
        }
        for (char matchable : chars) {
            if (matchable == ch) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        WildcardMatcher that = (WildcardMatcher) obj;
        return Arrays.equals(this.chars, that.chars);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(chars);
    }

}
