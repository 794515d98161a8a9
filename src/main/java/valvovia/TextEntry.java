/*
 * Wraps one string as a TypedEntry whose getType returns the same constant for every instance.
 */
package valvovia;

public final class TextEntry implements TypedEntry {
    public final String text;

    public TextEntry(String text) {
        this.text = text;
    }

    @Override // valvovia.TypedEntry
    public final int getType() {
        return 1852994675;
    }
}
