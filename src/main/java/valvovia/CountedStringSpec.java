/*
 * A FourCcAtom, always built with second argument 1, that adds a label and an optional integer
 * default. Only the three-argument constructor sets hasDefault; the other stores 0.
 */
package valvovia;

public final class CountedStringSpec extends FourCcAtom {
    public final boolean hasDefault;
    public final String label;
    public final int defaultValue;

    public CountedStringSpec(int type, String label) {
        super(type, 1);
        this.label = label;
        this.hasDefault = false;
        this.defaultValue = 0;
    }

    public CountedStringSpec(int type, String label, int defaultValue) {
        super(type, 1);
        this.hasDefault = true;
        this.defaultValue = defaultValue;
        this.label = label;
    }
}
