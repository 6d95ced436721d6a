/*
 * Supplies characters for a slot; when one is set, Slot.fill uses nextValue in place of the
 * character it was given.
 */
package app.pattern;

import java.io.Serializable;

public interface ValueSource extends Serializable {
    Character nextValue();
}
