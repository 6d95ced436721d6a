/*
 * Returns a new ComponentInfoFlags built from the fixed flag value 8.
 */
package app.compat;

import android.content.pm.PackageManager;

public final class PackageFlagsCompat {
    public static PackageManager.ComponentInfoFlags componentInfoFlags() {
        return PackageManager.ComponentInfoFlags.of(8L);
    }
}
