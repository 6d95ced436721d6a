/*
 * Reacts to a change in a chip's checked state by passing the stored chip and PickupFilter to
 * PickupFilterChips.bindChip.
 */
package ralvefen;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class ChipCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;
    public final PickupFilter chipListener;

    public ChipCheckListener(Chip chip, PickupFilter chipListener) {
        super();
        this.chip = chip;
        this.chipListener = chipListener;
    }

    /**
     * The callback's buttonView and isChecked are not used; bindChip receives only the stored chip
     * and listener.
     */
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PickupFilterChips.bindChip(chip, chipListener);
    }
}
