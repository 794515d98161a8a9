/*
 * Pairs a media3 Format with a TypedSource whose getType always returns the same fixed code.
 */
package valvovia;

import androidx.media3.common.Format;

public final class FormatTypeProvider implements TypedSource {
    public final Format format;

    public FormatTypeProvider(Format format) {
        this.format = format;
    }

    @Override // valvovia.TypedSource
    public final int getType() {
        return 1718776947;
    }
}
