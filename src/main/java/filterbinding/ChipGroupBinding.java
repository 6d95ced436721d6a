/*
 * Holds a chip group and its title text view, stored exactly as the constructor receives them,
 * with no lookup or null check.
 */
package filterbinding;

import android.widget.TextView;

import com.google.android.material.chip.ChipGroup;

public final class ChipGroupBinding implements D2.a_2 {

    public final ChipGroup chipGroup;

    public final TextView titleText;

    public ChipGroupBinding(
            ChipGroup chipGroup,
            TextView titleText
    ) {
        this.chipGroup = chipGroup;
        this.titleText = titleText;
    }
}
