/*
 * Builds, once at class load, an 18-slot template laid out as +7 (___) ___-__-__. Literal
 * characters come from charSlot as fixed slots with flags 3, and each blank is an open slot from
 * createSlot that accepts digits. The slots are only placed in an array; next and previous are not
 * set here. fill and clearValue reach other slots only once those links are set.
 */
package app.pattern;

import java.util.AbstractCollection;

import java.util.HashSet;

public final class SlotTemplates {

    /**
     * Holds '+', '7', a space and '(', then three digit slots, ')', a space, three digit slots,
     * '-', two digit slots, '-' and two digit slots: ten slots take input.
     */
    public static final Slot[] slots;

    static {
        final Slot.CharFilter[] filters = {new AnyMatcher()};
        final AbstractCollection<Slot.CharFilter> matchers = new MatcherSet(1);
        final Slot.CharFilter filter = filters[0];
        if (filter instanceof MatcherSet) {
            matchers.addAll((MatcherSet) filter);
        } else {
            matchers.add(filter);
        }
        new HashSet<>();
        final Slot plus = charSlot('+');
        final Slot seven = charSlot('7');
        final Slot firstSpace = charSlot(' ');
        // Spaces, brackets and dashes carry the extra code 14779 while '+' and '7' carry none, so
        // equals tells a coded slot from a plain one with the same character.
        firstSpace.addCodes(14779);
        final Slot openBracket = charSlot('(');
        openBracket.addCodes(14779);
        final Slot closeBracket = charSlot(')');
        closeBracket.addCodes(14779);
        final Slot secondSpace = charSlot(' ');
        secondSpace.addCodes(14779);
        final Slot firstDash = charSlot('-');
        firstDash.addCodes(14779);
        final Slot secondDash = charSlot('-');
        secondDash.addCodes(14779);
        slots = new Slot[] {
                plus,
                seven,
                firstSpace,
                openBracket,
                createSlot(), createSlot(), createSlot(),
                closeBracket,
                secondSpace,
                createSlot(), createSlot(), createSlot(),
                firstDash,
                createSlot(), createSlot(),
                secondDash,
                createSlot(), createSlot()
        };
        // The following templates are built but not kept.
        createSlot(); createSlot(); createSlot(); createSlot();
        charSlot(' ');
        createSlot(); createSlot(); createSlot(); createSlot(); createSlot();
        createSlot(); createSlot(); createSlot(); createSlot(); createSlot();
        charSlot(' ').addCodes(14779);
        createSlot(); createSlot(); createSlot(); createSlot();
        charSlot(' ').addCodes(14779);
        createSlot(); createSlot(); createSlot(); createSlot();
        charSlot(' ').addCodes(14779);
        createSlot(); createSlot(); createSlot(); createSlot(); createSlot(); createSlot();
        createSlot(); createSlot(); createSlot(); createSlot(); createSlot(); createSlot();
        charSlot(' ').addCodes(14779);
        createSlot(); createSlot(); createSlot(); createSlot(); createSlot();
        createWildcardMatchers(); createWildcardMatchers(); createWildcardMatchers();
        charSlot(' ').addCodes(14779);
        createWildcardMatchers(); createWildcardMatchers(); createWildcardMatchers(); createWildcardMatchers();
        charSlot(' ').addCodes(14779);
        createWildcardMatchers(); createWildcardMatchers(); createWildcardMatchers(); createWildcardMatchers();
        charSlot(' ').addCodes(14779);
        createWildcardMatchers(); createWildcardMatchers(); createWildcardMatchers(); createWildcardMatchers();
        createSlot();
        createWildcardMatchers(); createWildcardMatchers(); createWildcardMatchers(); createWildcardMatchers();
        createWildcardMatchers(); createWildcardMatchers(); createWildcardMatchers();
        charSlot(' ').addCodes(14779);
        createWildcardMatchers(); createWildcardMatchers(); createWildcardMatchers(); createWildcardMatchers();
    }

    /**
     * Returns a fresh open slot with flags 0, no value and a MatcherSet holding one DigitMatcher.
     * Each call builds new objects, so these slots never share a matcher.
     */
    public static Slot createSlot() {
        final Slot.CharFilter[] filters = {new DigitMatcher()};
        final MatcherSet matchers = new MatcherSet(filters.length);
        for (Slot.CharFilter filter : filters) {
            if (filter instanceof MatcherSet) {
                matchers.addAll((MatcherSet) filter);
            } else {
                matchers.add(filter);
            }
        }
        return new Slot(0, null, matchers);
    }

    /**
     * Flags 3 set bits 1 and 2, so with its non-null value the slot is fixed. fill forwards any
     * other character to later slots, and clearValue passes to the previous slot. Its matcher is
     * an empty MatcherSet.
     */
    public static Slot charSlot(char value) {
        return new Slot(3, value, null);
    }

    public static void createWildcardMatchers() {
        final WildcardMatcher wildcard = new WildcardMatcher();
        final Slot.CharFilter[] filters = new Slot.CharFilter[1];
        filters[0] = wildcard;
        final AbstractCollection<Slot.CharFilter> matchers = new MatcherSet(filters.length);
        for (Slot.CharFilter filter : filters) {
            if (filter instanceof MatcherSet) {
                matchers.addAll((MatcherSet) filter);
            } else {
                matchers.add(filter);
            }
        }
        new HashSet<>();
    }

}
