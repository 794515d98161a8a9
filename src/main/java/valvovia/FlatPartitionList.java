/*
 * Read-only list view that takes one element from each inner list in the parent's b list, all for
 * this view's fixed index. Its size is the number of those inner lists.
 */
package valvovia;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.J2ktIncompatible;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.l_2;

import java.util.List;

public final class FlatPartitionList<T> extends ImmutableList<T> {
    public final l_2 parent;

    public final int index;

    public FlatPartitionList(l_2 parent, int index) {
        this.parent = parent;
        this.index = index;
    }

    @Override
    public final boolean e() {
        return true;
    }

    @Override
    public final T get(int i) {
        // Checks bounds first, so an out-of-range i throws IndexOutOfBoundsException before the
        // parent is read.
        Preconditions.checkElementIndex(i, size());
        int index = this.index;
        l_2 parent = this.parent;
        // Element i comes from the i-th inner list, at a position that l_2.a computes from index
        // and i.
        return (T) ((List) parent.b.get(i)).get(l_2.a(parent, index, i));
    }

    @Override
    public final int size() {
        return this.parent.b.size();
    }

    @Override
    @GwtIncompatible
    @J2ktIncompatible
    public Object writeReplace() {
        return super.writeReplace();
    }
}
