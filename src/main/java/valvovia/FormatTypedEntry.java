/*
 * Wraps an ExoPlayer Format as a TypedEntry whose getType always returns the same fixed constant.
 */
package valvovia;

import com.google.android.exoplayer2.Format;

public final class FormatTypedEntry implements TypedEntry {
    public final Format value;

    public FormatTypedEntry(Format format) {
        this.value = format;
    }

    @Override // valvovia.TypedEntry
    public final int getType() {
        return 1718776947;
    }
}
