/*
 * Saved view state that records, for each given drawable, the long array from its g.i() call, or
 * null when the drawable is not a GifDrawable. It carries that array of arrays through a Parcel.
 */
package pl.droidsonroids.gif;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class c_2 extends View.BaseSavedState {
    /**
     * Required by Parcelable: createFromParcel goes through the Parcel constructor, and newArray
     * returns a typed c_2 array.
     */
    public static final Parcelable.Creator<c_2> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            return new c_2(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int i) {
            return new c_2[i];
        }
    };
    public final long[][] a;

    /**
     * Slot i always matches drawables[i], so the outer length equals the number of drawables
     * passed, zero included.
     */
    public c_2(Parcelable parcelable, Drawable... drawables) {
        super(parcelable);
        this.a = new long[drawables.length][];
        for (int i = 0; i < drawables.length; i++) {
            Drawable drawable = drawables[i];
            if (drawable instanceof GifDrawable) {
                this.a[i] = ((GifDrawable) drawable).g.i();
            } else {
                this.a[i] = null;
            }
        }
    }

    @Override // android.view.View.BaseSavedState, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The superclass state is written first, then the count, then each array, and the Parcel
        // constructor reads them back in that order. Parcel stores a null long array as a negative
        // length, and createLongArray returns null for it, so the non-GIF slots survive the round
        // trip.
        super.writeToParcel(parcel, i);
        long[][] states = this.a;
        parcel.writeInt(states.length);
        for (long[] state : states) {
            parcel.writeLongArray(state);
        }
    }

    public c_2(Parcel parcel) {
        super(parcel);
        this.a = new long[parcel.readInt()][];
        int i = 0;
        while (true) {
            long[][] states = this.a;
            if (i < states.length) {
                states[i] = parcel.createLongArray();
                i++;
            } else {
                return;
            }
        }
    }
}
