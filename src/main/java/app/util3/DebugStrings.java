/*
 * Formatting helpers: a short type-and-identity label for an object, a C-style escaped string of a
 * byte sequence, and clamping of a float alpha onto a TextPaint's 0–255 scale.
 */
package app.util3;

import android.text.TextPaint;

import androidx.datastore.preferences.protobuf.g_2;
import androidx.lifecycle.z_2;

public final class DebugStrings {
    public static void appendShortString(z_2 owner, StringBuilder sb) {
        if (owner == null) {
            sb.append("null");
        } else {
            String simpleName = owner.getClass().getSimpleName();
            // Anonymous classes have an empty simple name. The fallback keeps the part of the full
            // name after the last '.' (char 46), or the whole name if there is none.
            if (simpleName.length() <= 0) {
                String name = owner.getClass().getName();
                int lastIndexOf = name.lastIndexOf(46);
                simpleName = lastIndexOf > 0 ? name.substring(lastIndexOf + 1) : name;
            }
            sb.append(simpleName);
            sb.append('{');
            // Appends the identity hash in hex, which stays stable even if hashCode is overridden.
            sb.append(Integer.toHexString(System.identityHashCode(owner)));
        }
    }

    public static String escapeBytes(g_2 bytes) {
        StringBuilder sb = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            byte value = bytes.d(i);
            if (value == 34) {
                sb.append("\\\"");
            } else if (value == 39) {
                sb.append("\\'");
            } else if (value != 92) {
                switch (value) {
                    case 7:
                        sb.append("\\a");
                        break;
                    case 8:
                        sb.append("\\b");
                        break;
                    case 9:
                        sb.append("\\t");
                        break;
                    case 10:
                        sb.append("\\n");
                        break;
                    case 11:
                        sb.append("\\v");
                        break;
                    case 12:
                        sb.append("\\f");
                        break;
                    case 13:
                        sb.append("\\r");
                        break;
                    default:
                        // byte is signed, so bytes 128–255 arrive negative and take this branch
                        // through value < 32; value > 126 only matches 127.
                        if (value < 32 || value > 126) {
                            // three-digit octal escape for non-printable bytes
                            sb.append('\\');
                            // Masking with 3 keeps the top two bits of a negative byte after the
                            // unsigned shift. For example, byte 0xC8 (-56) gives digits 3, 1, 0,
                            // so \310, octal for 200.
                            sb.append((char) (((value >>> 6) & 3) + 48));
                            sb.append((char) (((value >>> 3) & 7) + 48));
                            sb.append((char) ((value & 7) + 48));
                            break;
                        } else {
                            sb.append((char) value);
                            break;
                        }
                }
            } else {
                sb.append("\\\\");
            }
        }
        return sb.toString();
    }

    public static final void setAlphaCompat(TextPaint textPaint, float alpha) {
        if (Float.isNaN(alpha)) {
            return;
        }
        // Clamps to [0, 1] before scaling: 0.5 becomes round(127.5) = 128 and 1.4 becomes 255. NaN
        // returns early and leaves alpha unchanged.
        textPaint.setAlpha(Math.round((alpha < 0.0f ? 0.0f : alpha > 1.0f ? 1.0f : alpha) * 255));
    }
}
