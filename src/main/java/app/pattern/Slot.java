/*
 * One position of an input mask, linked to its neighbours through next and previous to form a
 * chain. A slot with flag bit 2 and a value is fixed: it shows a literal that typed characters
 * pass over. fill places a character and pushes displaced values forward, while clearValue pulls
 * later values back to close a gap; both walk the links recursively. The links are transient and
 * not parcelled, so a copied, deserialized or unparcelled slot starts unlinked.
 */
package app.pattern;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashSet;

public final class Slot implements Serializable, Parcelable {

    /**
     * Decides which characters may occupy a slot; it is Serializable so matchers can be written
     * out with the slot.
     */
    public static interface CharFilter extends Serializable {
        boolean accepts(char ch);
    }

    public transient Slot next;
    public transient Slot previous;
    public int flags = 0;
    public Character value;
    /**
     * Not null from the first two constructors: a null argument becomes an empty MatcherSet, which
     * accepts nothing.
     */
    public final MatcherSet matcher;
    public final HashSet<Integer> extraCodes = new HashSet<>();
    public ValueSource valueSource;

    public Slot() {
        this(0, null, null);
    }

    public Slot(final int flags, final Character value, final MatcherSet matcher) {
        this.flags = flags;
        this.value = value;
        this.matcher = matcher == null ? new MatcherSet() : matcher;
    }

    /**
     * The copy shares the source's MatcherSet object and value source but gets its own extraCodes
     * set; next and previous stay null.
     */
    public Slot(final Slot slot) {
        this(slot.flags, slot.value, slot.matcher);
        valueSource = slot.valueSource;
        extraCodes.addAll(slot.extraCodes);
    }

    public final boolean isFixed() {
        return value != null && hasFlag(2);
    }
    /**
     * True only when every bit of flag is set, so hasFlag(3) needs both bit 1 and bit 2.
     */
    public final boolean hasFlag(final int flag) {
        return (flags & flag) == flag;
    }

    /**
     * True if this slot or any later one holds a value that is not a fixed literal; false at the
     * end of the chain.
     */
    public final boolean isMatchable() {
        if (value != null && !isFixed()) {
            return true;
        }
        if (next != null) {
            return next.isMatchable();
        }
        return false;
    }

    public final void addCodes(final Integer... codes) {
        for (Integer code: codes) {
            if (code != null) extraCodes.add(code);
        }
    }

    /**
     * Counts the run of fixed slots starting here. With three fixed slots followed by an open one,
     * skipFixed(0) recurses through the first two and the third returns 3. Returns -1 if this slot
     * is not fixed.
     */
    public final int skipFixed(int start) {
        if (isFixed() && (next == null || !next.isFixed()))
            return ++start;
        if (isFixed() && next.isFixed()) {
            return next.skipFixed(++start);
        }
        return -1;
    }

    // Puts ch into this slot or hands it on to the following slots; returns the resulting position.
    public final int fill(int position, Character ch, final boolean copyOnly) {
        boolean skip = false;
        if (valueSource != null) {
            ch = valueSource.nextValue();
        }
        // A null character, given or taken from the value source, clears the slot. It then returns
        // 1 when flag 4 is set, else 0, whatever position was.
        if (ch == null) {
            clearValue();
            return hasFlag(4) ? 1 : 0;
        }
        // During a forwarded fill, a slot with bit 2 but not bit 1 is passed over rather than
        // compared as a literal.
        if (copyOnly && hasFlag(2) && !hasFlag(1)) {
            skip = true;
        }
        // Typing the literal that a fixed slot already shows consumes the character: the result is
        // position + 1, or position itself when flag 8 is set.
        if (isFixed() && !skip && value.equals(ch)) {
            if (hasFlag(8)) {
                return position;
            }
        } else {
            final int nextPosition;
            final boolean replace;
            // Slots without bit 2 take the character. Slots with bit 2 forward it to the next slot
            // at position + 1 and report where it landed, or 0 with no next slot. Example: on a
            // chain of +, 7, space, ( and a digit slot, fill(0, '9', false) on '+' passes '9' down
            // to the digit slot, which stores it and returns 5.
            if (!hasFlag(2) && !skip) {
                nextPosition = 0;
                replace = true;
            } else {
                nextPosition = next == null ? 0 : next.fill(position + 1, ch, true);
                replace = false;
            }
            final Character replacement = value;
            // The old value is pushed into the next slot, so inserting into a filled open slot
            // shifts later values one place along. Only slots with neither bit 1 nor bit 2 shift,
            // and the pushed fill's result is not used.
            if (replacement != null && (flags & 3) == 0 && next != null) {
                next.fill(0, replacement, true);
            }
            if (!replace) {
                return nextPosition;
            }
            this.value = ch;
            if (hasFlag(8)) {
                return position;
            }
        }
        return position + 1;
    }

    /**
     * An open slot takes the next acceptable value from later slots, which shifts the chain back
     * by one. A fixed slot passes the clear to the previous slot, and does nothing at the head of
     * the chain.
     */
    public final void clearValue() {
        if (!isFixed()) {
            value = resolveValue(next);
        } else if (previous != null) {
            previous.clearValue();
        }
    }

    /**
     * Skips fixed slots to the first open one and takes its value, clearing that slot so the pull
     * continues down the chain. Returns null at the end, or when the value fails this slot's
     * matcher; in that case the later slot keeps its value. Example: two open slots hold '1' and
     * '2' with nothing after; clearing the first leaves '2' there and null in the second.
     */
    public final Character resolveValue(final Slot slot) {
        if (slot == null)
            return null;
        if (!slot.isFixed()) {
            final Character value = slot.value;
            if (value != null && matcher != null && !matcher.accepts(value)) {
                return null;
            }
            slot.clearValue();
            return value;
        } else {
            return slot.next != null ? resolveValue(slot.next) : null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        Slot that = (Slot) obj;
        if (flags != that.flags) return false;
        if (value != null ? !value.equals(that.value) : that.value != null)
            return false;
        if (extraCodes != null ? !extraCodes.equals(that.extraCodes) : that.extraCodes != null)
            return false;
        return matcher != null ? matcher.equals(that.matcher) : that.matcher == null;
    }

    @Override
    public int hashCode() {
        int result = flags;
        result = 31 * result + (value != null ? value.hashCode() : 0);
        result = 31 * result + (extraCodes != null ? extraCodes.hashCode() : 0);
        result = 31 * result + (matcher != null ? matcher.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Slot{" +
                "value=" + value +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(flags);
        parcel.writeSerializable(value);
        parcel.writeSerializable(matcher);
        parcel.writeSerializable(valueSource);
        parcel.writeInt(extraCodes.size());
        for (Integer code : extraCodes) {
            parcel.writeInt(code);
        }
    }

    /**
     * Reads the fields in the order writeToParcel wrote them; the restored slot has no next or
     * previous.
     */
    public Slot(Parcel in) {
        flags = in.readInt();
        value = (Character) in.readSerializable();
        matcher = (MatcherSet) in.readSerializable();
        valueSource = (ValueSource) in.readSerializable();
        final int size = in.readInt();
        for (int i = 0; i < size; i++) {
            extraCodes.add(in.readInt());
        }
    }

    public static final Creator<Slot> CREATOR = new Creator<Slot>() {

        @Override
        public Slot createFromParcel(Parcel in) {
            return new Slot(in);
        }

        @Override
        public Slot[] newArray(int size) {
            return new Slot[size];
        }
    };
}
