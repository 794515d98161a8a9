/*
 * Presents one slice of the table's two-dimensional value array as an immutable map. The table's
 * shared key-to-index map supplies the keys and their positions. getValue reads the cell at the
 * fixed first index and the requested second index, so the view reads the table's arrays directly.
 */
package valvovia;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.J2ktIncompatible;
import com.google.common.collect.ImmutableMap;

public final class ColumnValues extends ImmutableMapView {
    public final com.google.common.collect.q table;
    public final int index;

    public ColumnValues(com.google.common.collect.q table, int i) {
        this.table = table;
        // The superclass receives the element of table.h at this index, so i must be a valid index
        // into that array.
        super(table.h[i]);
        this.index = i;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final Object getValue(int i2) {
        // For example, with index 1 and position 3 this returns table.j[1][3].
        return this.table.j[this.index][i2];
    }

    @Override
    public final ImmutableMap keyToIndex() {
        return this.table.e;
    }

    @Override
    @GwtIncompatible
    @J2ktIncompatible
    public Object writeReplace() {
        return super.writeReplace();
    }
}
