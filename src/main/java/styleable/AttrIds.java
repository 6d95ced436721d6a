/*
 * Holds two int arrays with two and seven entries. final fixes only the array references, not
 * their elements.
 */
package styleable;

public final class AttrIds {

    public static final int[] firstIds = {2130903541, 2130903902};

    public static final int[] secondIds = {
        16842931,
        2130903552,
        2130903553,
        2130903554,
        2130903599,
        2130903611,
        2130903612,
    };
}
