/*
 * Immutable holder of an index, a boolean flag and an integer count; the two constructors set the
 * same three fields and differ only in the order of their last two parameters.
 */
package valvovia;

public final class IndexedFlag
{
    public final int index;
    public final boolean isEnabled;
    public final int visibilityChecks;
    
    public IndexedFlag(final int index, final int visibilityChecks, final boolean isEnabled) {
        this.index = index;
        this.visibilityChecks = visibilityChecks;
        this.isEnabled = isEnabled;
    }
    
    public IndexedFlag(final int index, final boolean isEnabled, final int visibilityChecks) {
        this.index = index;
        this.isEnabled = isEnabled;
        this.visibilityChecks = visibilityChecks;
    }
}
