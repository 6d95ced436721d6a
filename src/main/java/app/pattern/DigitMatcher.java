/*
 * Accepts characters that Character.isDigit reports as digits, including non-ASCII digits. equals
 * holds for any DigitMatcher, subclasses included, and the hash is constant.
 */
package app.pattern;

public class DigitMatcher implements Slot.CharFilter {

    @Override
    public boolean accepts(char ch) {
        return Character.isDigit(ch);
    }


    @Override
    public boolean equals(Object obj) {
        return obj != null && obj instanceof DigitMatcher;
    }

    @Override
    public int hashCode() {
        return -56329;
    }
}
