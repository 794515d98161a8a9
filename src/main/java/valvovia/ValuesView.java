/*
 * Read-only list view over a list of map entries that returns each entry's value at the same
 * index. size and get go straight to the backing list, so no values are copied.
 */
package valvovia;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.J2ktIncompatible;
import com.google.common.collect.ImmutableList;

import java.util.Map;

public final class ValuesView extends ImmutableList {
    public final ImmutableList entries;

    public ValuesView(ImmutableList immutableList) {
        this.entries = immutableList;
    }

    @Override
    public final Object get(int i) {
        return ((Map.Entry) this.entries.get(i)).getValue();
    }

    @Override
    public final boolean e() {
        return true;
    }

    @Override
    public final int size() {
        return this.entries.size();
    }

    @Override
    @GwtIncompatible
    @J2ktIncompatible
    public Object writeReplace() {
        return super.writeReplace();
    }
}
