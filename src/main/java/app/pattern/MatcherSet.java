/*
 * A set of filters that acts as one filter: it accepts a character if any member does. An empty
 * set accepts nothing, and equal filters are stored once.
 */
package app.pattern;

import java.util.HashSet;

public final class MatcherSet extends HashSet<Slot.CharFilter>
        implements Slot.CharFilter {

    public MatcherSet() {
        super();
    }

    public MatcherSet(int capacity) {
        super(capacity);
    }

    @Override
    public final boolean accepts(char ch) {
        for (Slot.CharFilter matcher: this) {
            if (matcher.accepts(ch))
                return true;
        }
        return false;
    }

}
