/*
 * Models a colour in CAM16 appearance terms. fromArgb takes an ARGB int through two matrix stages,
 * per-channel gains, a 0.42-power compression and opponent axes to get hue, chroma and lightness
 * under the shared conditions k_2.k. fromJch builds the same kind of record directly from J, C and
 * h. toArgb runs the chain backwards under the conditions it is given and ends in F1.a_2.a.
 */
package color.cam16;

import E1.b_2;
import E1.k_2;

import android.graphics.Color;

public final class ColorAppearance {
    public final float brightness;
    public final float blueYellow;
    public final float greenRed;
    public final float hue;
    public final float chroma;
    public final float lightness;

    public ColorAppearance(final float hue, final float chroma, final float lightness, final float brightness, final float redGreen, final float blueYellow) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.brightness = brightness;
        this.greenRed = redGreen;
        this.blueYellow = blueYellow;
    }

    public final int toArgb(k_2 conditions) {
        float chromaValue = this.chroma;
        float lightnessValue = this.lightness;
        // Chroma is divided by the square root of J/100, and the result is forced to 0 when chroma
        // or lightness is zero instead of dividing by zero; for example, C = 40 and J = 25 give 40
        // / 0.5 = 80.
        float chromaNorm = (chromaValue != 0.0f && lightnessValue != 0.0f)
                ? chromaValue / (float) Math.sqrt(lightnessValue / 100.0)
                : 0.0f;
        // The 1/0.9 power undoes the 0.9 power that fromArgb applies to t.
        float tFactor = (float) Math.pow(chromaNorm / Math.pow(1.64 - Math.pow(0.29, conditions.f), 0.73), 1.1111111111111112);
        double hueRad = (this.hue * 3.1415927f) / 180.0f;
        // Eccentricity factor 0.25·(cos(h + 2) + 3.8), with h in radians.
        float eCoeff = (float) (Math.cos(2.0 + hueRad) + 3.8) * 0.25f;
        double ajRaw = lightnessValue / 100.0;
        // Recovers the achromatic term from J by the inverse power 1/(d·j), matching the d·j
        // exponent used in fromArgb.
        float aRaw = (float) Math.pow(ajRaw, 1.0 / conditions.d / conditions.j);
        float p2Coeff = conditions.a * aRaw;
        float pComponent = eCoeff * 3846.1538f;
        pComponent = pComponent * conditions.e * conditions.c;
        float pHelper = p2Coeff / conditions.b;
        float cosh = (float) Math.cos(hueRad);
        float sinh = (float) Math.sin(hueRad);
        float sinBias = 0.305f;
        // One shared scale turns the hue's cosine and sine into the a and b opponent values,
        // solving back the forward relations from fromArgb.
        float multiplier = (sinBias + pHelper) * 23.0f * tFactor / (pComponent * 23.0f + 11.0f * tFactor * cosh + 108.0f * tFactor * sinh);
        float aCoeff = multiplier * cosh;
        float bCoeff = multiplier * sinh;
        float denominator = pHelper * 460.0f;
        // Three linear mixes of the achromatic term with a and b, each divided by 1403, give the
        // adapted response of each channel.
        float drOA = ((451.0f * aCoeff) + denominator + 288.0f * bCoeff) / 1403.0f;
        float drOB = (denominator - 891.0f * aCoeff - 261.0f * bCoeff) / 1403.0f;
        float drOC = (denominator - 220.0f * aCoeff - 6300.0f * bCoeff) / 1403.0f;
        // Each response is uncompressed by 27.13·|x|/(400 − |x|) and floored at zero. It is then
        // raised to the power 1/0.42, given back its sign and scaled by 100/h, which undoes the
        // forward compression.
        float rTemp = (float) Math.max(0.0, (27.13 * Math.abs(drOA)) / (400.0 - Math.abs(drOA)));
        float gTemp = (float) Math.max(0.0, (27.13 * Math.abs(drOB)) / (400.0 - Math.abs(drOB)));
        float bTemp = (float) Math.max(0.0, (27.13 * Math.abs(drOC)) / (400.0 - Math.abs(drOC)));
        float rAF = (Math.signum(drOA) * 100.0f / conditions.h) * (float)Math.pow(rTemp, 2.380952380952381);
        float gAF = (Math.signum(drOB) * 100.0f / conditions.h) * (float)Math.pow(gTemp, 2.380952380952381);
        float bAF = (Math.signum(drOC) * 100.0f / conditions.h) * (float)Math.pow(bTemp, 2.380952380952381);
        // Dividing by the per-channel gains g undoes the multiplication that fromArgb applies
        // before compressing.
        float rC = rAF / conditions.g[0];
        float gC = gAF / conditions.g[1];
        float bC = bAF / conditions.g[2];
        float rCF0 = b_2.b[0][0];
        float rCF1 = b_2.b[0][1];
        float rCF2 = b_2.b[0][2];
        float gCF0 = b_2.b[1][0];
        float gCF1 = b_2.b[1][1];
        float gCF2 = b_2.b[1][2];
        float bCF0 = b_2.b[2][0];
        float bCF1 = b_2.b[2][1];
        float bCF2 = b_2.b[2][2];
        // The matrix b_2.b mixes the three channels before F1.a_2.a builds the final int.
        float xc = rCF0 * rC + rCF1 * gC + rCF2 * bC;
        float yc = gCF0 * rC + gCF1 * gC + gCF2 * bC;
        float zc = bCF0 * rC + bCF1 * gC + bCF2 * bC;
        return F1.a_2.a(xc, yc, zc);
    }
	
	    public static ColorAppearance fromJch(final float jParam, final float cParam, final float hParam) {
        final k_2 vc = k_2.k;
        final float adaptation = vc.d;
        final double jRatio = jParam / 100.0;
        Math.sqrt(jRatio);
        final float aw4 = vc.a + 4.0f;
        final float m = vc.i * cParam;
        Math.sqrt(cParam / (float) Math.sqrt(jRatio) * vc.d / aw4);
        // The stored a/b pair comes from M, which is C times the i field of k_2.k. M is compressed
        // as 43.86·ln(1 + 0.0228·M) and then spread along the hue angle.
        final float sc = (float) Math.log(m * 0.0228 + 1.0) * 43.85965f;
        final double hrad = 3.1415927f * hParam / 180.0f;
        final float aParam = sc * (float) Math.cos(hrad);
        final float bParam = sc * (float) Math.sin(hrad);
        // The fourth argument is 1.7·J/(1 + 0.007·J); for example, J = 50 gives 85 / 1.35 ≈ 62.96.
        return new ColorAppearance(hParam, cParam, jParam, 1.7f * jParam / (0.007f * jParam + 1.0f), aParam, bParam);
    }
	
	    public static ColorAppearance fromArgb(final int colorInt) {
        final k_2 vc = k_2.k;
        final float red = b_2.b(Color.red(colorInt));
        final float green = b_2.b(Color.green(colorInt));
        final float blue = b_2.b(Color.blue(colorInt));
        final float rX = (b_2.d[0][0] * red) + (b_2.d[0][1] * green) + (b_2.d[0][2] * blue);
        final float rY = (b_2.d[1][0] * red) + (b_2.d[1][1] * green) + (b_2.d[1][2] * blue);
        final float rZ = (b_2.d[2][0] * red) + (b_2.d[2][1] * green) + (b_2.d[2][2] * blue);
        final float cX = (b_2.a[0][0] * rX) + (b_2.a[0][1] * rY) + (b_2.a[0][2] * rZ);
        final float cY = (b_2.a[1][0] * rX) + (b_2.a[1][1] * rY) + (b_2.a[1][2] * rZ);
        final float cZ = (b_2.a[2][0] * rX) + (b_2.a[2][1] * rY) + (b_2.a[2][2] * rZ);
        // The per-channel gains g from the shared conditions scale the values before the
        // 0.42-power compression.
        final float rcX = vc.g[0] * cX;
        final float rcY = vc.g[1] * cY;
        final float rcZ = vc.g[2] * cZ;
        final float pcX = (float) Math.pow(Math.abs(rcX) * vc.h / 100.0, 0.42);
        final float pcY = (float) Math.pow(Math.abs(rcY) * vc.h / 100.0, 0.42);
        final float pcZ = (float) Math.pow(Math.abs(rcZ) * vc.h / 100.0, 0.42);
        // Compressing to 400·p/(p + 27.13) keeps each response's sign and holds its magnitude
        // below 400.
        final float pX = Math.signum(rcX) * 400.0f * pcX / (pcX + 27.13f);
        final float pY = Math.signum(rcY) * 400.0f * pcY / (pcY + 27.13f);
        final float pZ = Math.signum(rcZ) * 400.0f * pcZ / (pcZ + 27.13f);
        // a and b are the opponent axes; u feeds the chroma denominator, and ac feeds the
        // achromatic term behind J.
        final float a = (float) (11.0 * pX + -12.0 * pY + pZ) / 11.0f;
        final float b = (float) (pX + pY - 2.0 * pZ) / 9.0f;
        final float scaledY = pY * 20.0f;
        final float u = (21.0f * pZ + (pX * 20.0f + scaledY)) / 20.0f;
        final float ac = (pX * 40.0f + scaledY + pZ) / 20.0f;
        float h = (float) Math.atan2(b, a) * 180.0f / 3.1415927f;
        // atan2 gives degrees in (−180, 180], so only negative hues need shifting; for example,
        // −30 becomes 330.
        if (h < 0)
            h += 360;
        else if (h >= 360)
            h -= 360;
        final float hRad = 3.1415927f * h / 180.0f;
        final float j = (float) Math.pow(ac * vc.b / vc.a, vc.j * vc.d) * 100.0f;
        Math.sqrt(j / 100.0f);
        final float aw4 = vc.a + 4.0f;
        // t combines the eccentricity factor, the c and e fields of the conditions and the a/b
        // magnitude, divided by u + 0.305.
        final float t = (float) (Math.cos((h < 20.14 ? 360.0f + h : h) * 3.141592653589793 / 180.0 + 2.0) + 3.8)
                * 0.25f * 3846.1538f * vc.e * vc.c * (float) Math.sqrt(b * b + a * a) / (u + 0.305f);
        final float alpha = (float) Math.pow(1.64 - Math.pow(0.29, vc.f), 0.73) * (float) Math.pow(t, 0.9);
        final float cPrimal = alpha * (float) Math.sqrt(j / 100.0);
        final float mccm = vc.i * cPrimal;
        Math.sqrt(alpha * vc.d / aw4);
        final float sc = (float) Math.log(mccm * 0.0228f + 1.0f) * 43.85965f;
        final float aRes = sc * (float) Math.cos(hRad);
        final float bRes = sc * (float) Math.sin(hRad);
        return new ColorAppearance(h, cPrimal, j, 1.7f * j / (0.007f * j + 1.0f), aRes, bRes);
    }
}
