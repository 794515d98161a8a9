/*
 * Wraps a list of ImmutableSets so that element i is set i viewed as a list. The result is a list
 * of lists with the same size as the wrapped list.
 */
package valvovia;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.J2ktIncompatible;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

// Presents each set of the wrapped list as an immutable list.
public final class NestedSetListView extends ImmutableList {
    public final ImmutableList sets;

    public NestedSetListView(ImmutableList sets) {
        this.sets = sets;
    }

    @Override // java.util.List
    public final Object get(int i) {
        return ((ImmutableSet) this.sets.get(i)).asList();
    }

    @Override // com.google.common.collect.ImmutableCollection
    public final boolean isPartialView() {
        return true;
    }

    @Override // java.util.List, java.util.AbstractCollection, java.util.Collection
    public final int size() {
        return this.sets.size();
    }

    @Override
    @GwtIncompatible
    @J2ktIncompatible
    public Object writeReplace() {
        return super.writeReplace();
    }
}
