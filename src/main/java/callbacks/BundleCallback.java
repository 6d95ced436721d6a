/*
 * Callback contract that receives a single Android Bundle and returns nothing.
 */
package callbacks;

import android.os.Bundle;

public interface BundleCallback {
    void onCallback(Bundle bundle);
}
