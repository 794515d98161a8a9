/*
 * Pairs an index with text and compares pairs by the text's string content, so different
 * CharSequence types holding the same characters are equal.
 */
package valvovia;

import java.util.Arrays;

public final class IndexedText {
    public final int index;
    public final CharSequence text;

    public IndexedText(int index, CharSequence text) {
        this.index = index;
        this.text = text;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof IndexedText)) {
            return false;
        }
        IndexedText indexedText = (IndexedText) obj;
        if (this.index != indexedText.index) {
            return false;
        }
        CharSequence charSequence = this.text;
        // Converting both sides to String first makes a StringBuilder and a String with the same
        // characters compare equal; two null texts are also equal.
        String thisText = charSequence != null ? charSequence.toString() : null;
        CharSequence otherSequence = indexedText.text;
        String otherText = otherSequence != null ? otherSequence.toString() : null;
        return (thisText == null && otherText == null) || (thisText != null && thisText.equals(otherText));
    }

    @Override // java.lang.Object
    public final int hashCode() {
        CharSequence charSequence = this.text;
        // Hashes the same String form that equals compares, which keeps hashCode consistent with
        // equals.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.index), charSequence != null ? charSequence.toString() : null});
    }
}
