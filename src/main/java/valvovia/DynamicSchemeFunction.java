/*
 * Maps a Material DynamicScheme to one value chosen by kind: either a palette from the scheme or a
 * boxed Double. The Double is computed from isDark, the variant and the scheme's palettes. Callers
 * must cast the result according to kind, since palettes and numbers come from the same apply.
 * Most numeric cases pick between two fixed values by isDark; case 5 searches tones for one that
 * reaches the secondary palette's chroma.
 */
package valvovia;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.Hct;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.android.material.color.utilities.Variant;

import java.util.function.Function;

public final class DynamicSchemeFunction implements Function {
    public final int kind;

    public DynamicSchemeFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((DynamicScheme) obj).secondaryPalette;
            case 1:
                return ((DynamicScheme) obj).secondaryPalette.getKeyColor().getTone();
            case 2:
                return ((DynamicScheme) obj).neutralPalette;
            case 3:
                // Dark schemes give 10.0 and light ones 96.0. Cases 12, 14, 18, 20, 22, 25 and 27
                // follow the same two-way pattern with their own values.
                return Double.valueOf(((DynamicScheme) obj).isDark ? 10.0d : 96.0d);
            case 4:
                return ((DynamicScheme) obj).secondaryPalette;
            case 5: {
                DynamicScheme scheme = (DynamicScheme) obj;
                boolean isDark = scheme.isDark;
                // The start tone is 30 for dark and 90 for light. Monochrome returns 30 for dark
                // and 85 for light instead. When MaterialDynamicColors.a rejects the scheme, the
                // start tone is returned unchanged.
                double tone = isDark ? 30.0d : 90.0d;
                if (scheme.variant == Variant.MONOCHROME) {
                    return Double.valueOf(isDark ? 30.0d : 85.0d);
                }
                if (!MaterialDynamicColors.a(scheme)) {
                    return Double.valueOf(tone);
                }
                double hue = scheme.secondaryPalette.getHue();
                double chroma = scheme.secondaryPalette.getChroma();
                Hct closest = Hct.from(hue, chroma, tone);
                // The search runs only when the requested chroma cannot be reached at the start
                // tone.
                if (closest.getChroma() < chroma) {
                    // step the tone until the palette chroma is reached or stops growing
                    double maxChroma = closest.getChroma();
                    while (closest.getChroma() < chroma) {
                        // Dark schemes step the tone up and light schemes step it down by 1 each
                        // pass, so a light start of 90 tries 89, then 88, and so on.
                        tone += isDark ? 1.0d : -1.0d;
                        Hct candidate = Hct.from(hue, chroma, tone);
                        // The loop stops once a step drops chroma below the best seen so far, or
                        // lands within 0.4 of the target. closest keeps the candidate nearest the
                        // target.
                        if (maxChroma > candidate.getChroma() || Math.abs(candidate.getChroma() - chroma) < 0.4d) {
                            break;
                        }
                        if (Math.abs(candidate.getChroma() - chroma) < Math.abs(closest.getChroma() - chroma)) {
                            closest = candidate;
                        }
                        maxChroma = Math.max(maxChroma, candidate.getChroma());
                    }
                }
                // The palette color at the final tone value goes, with the scheme, to
                // MaterialDynamicColors.c, whose result is returned.
                return Double.valueOf(MaterialDynamicColors.c(scheme.secondaryPalette.getHct(tone), scheme));
            }
            case 6:
                return ((DynamicScheme) obj).neutralPalette;
            case 7:
                return ((DynamicScheme) obj).tertiaryPalette;
            case 8:
                return Double.valueOf(MaterialDynamicColors.b((DynamicScheme) obj) ? 100.0d : 10.0d);
            case 9:
                return ((DynamicScheme) obj).tertiaryPalette;
            case 10:
                return ((DynamicScheme) obj).tertiaryPalette.getKeyColor().getTone();
            case 11:
                return ((DynamicScheme) obj).neutralPalette;
            case 12:
                return ((DynamicScheme) obj).isDark ? Double.valueOf(100.0d) : Double.valueOf(0.0d);
            case 13:
                return Double.valueOf(((DynamicScheme) obj).isDark ? 0.2d : 0.12d);
            case 14:
                return ((DynamicScheme) obj).isDark ? Double.valueOf(10.0d) : Double.valueOf(90.0d);
            case 15:
                return ((DynamicScheme) obj).primaryPalette;
            case 16:
                DynamicScheme dynamicScheme = (DynamicScheme) obj;
                // When MaterialDynamicColors.a accepts the scheme, the value comes from its source
                // color via MaterialDynamicColors.c. Otherwise monochrome gives 85 dark or 25
                // light, and other variants give 30 dark or 90 light.
                return MaterialDynamicColors.a(dynamicScheme) ? Double.valueOf(MaterialDynamicColors.c(dynamicScheme.sourceColorHct, dynamicScheme)) : dynamicScheme.variant == Variant.MONOCHROME ? Double.valueOf(dynamicScheme.isDark ? 85.0d : 25.0d) : Double.valueOf(dynamicScheme.isDark ? 30.0d : 90.0d);
            case 17:
                return ((DynamicScheme) obj).neutralPalette;
            case 18:
                return ((DynamicScheme) obj).isDark ? Double.valueOf(6.0d) : Double.valueOf(98.0d);
            case 19:
                return ((DynamicScheme) obj).neutralPalette;
            case 20:
                return ((DynamicScheme) obj).isDark ? Double.valueOf(17.0d) : Double.valueOf(92.0d);
            case 21:
                return ((DynamicScheme) obj).neutralPalette;
            case 22:
                return ((DynamicScheme) obj).isDark ? Double.valueOf(90.0d) : Double.valueOf(10.0d);
            case 23:
                return ((DynamicScheme) obj).tertiaryPalette;
            case 24:
                return ((DynamicScheme) obj).neutralVariantPalette;
            case 25:
                return Double.valueOf(((DynamicScheme) obj).isDark ? 30.0d : 80.0d);
            case 26:
                return ((DynamicScheme) obj).neutralPalette;
            case 27:
                return Double.valueOf(((DynamicScheme) obj).isDark ? 24.0d : 98.0d);
            case 28:
                return ((DynamicScheme) obj).primaryPalette;
            default:
                // When MaterialDynamicColors.b holds, the value is 10 dark or 90 light, else 20
                // dark or 100 light. Case 8 uses the same test to pick 100 or 10.
                return Double.valueOf(MaterialDynamicColors.b((DynamicScheme) obj) ? ((DynamicScheme) obj).isDark ? 10.0d : 90.0d : ((DynamicScheme) obj).isDark ? 20.0d : 100.0d);
        }
    }
}
