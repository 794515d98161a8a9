/*
 * Reads the weight and italic flag from an untyped FontsContractCompat.FontInfo; any other
 * receiver fails the cast.
 */
package valvovia;

import androidx.core.provider.FontsContractCompat;

public final class FontInfoReader {
    public final int weightOf(Object receiver) {
        return ((FontsContractCompat.FontInfo) receiver).getWeight();
    }

    public final boolean isItalicOf(Object receiver) {
        return ((FontsContractCompat.FontInfo) receiver).isItalic();
    }
}
