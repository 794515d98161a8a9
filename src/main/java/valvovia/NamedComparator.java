/*
 * Abstract comparator whose toString gives the simple class name of the concrete subclass.
 */
package valvovia;

import java.util.Comparator;

public abstract class NamedComparator implements Comparator {
    public NamedComparator() {
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName();
    }

    public NamedComparator(int i) {
    }
}
