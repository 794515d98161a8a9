/*
 * Lazy Guava iterable whose iterator is rebuilt from the source on every call. Variant 0 filters
 * by a Predicate, variant 1 maps by a Function, and any other variant merges several iterables in
 * the order given by a Comparator.
 */
package valvovia;

import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Iterables;
import com.google.common.collect.Iterators;

import java.util.Comparator;
import java.util.Iterator;

public final class FilteredIterable extends FluentIterable {
    public final int variant;
    public final Iterable source;
    /**
     * Cast to the type the variant needs only when iterator() runs.
     */
    public final Object operand;

    public FilteredIterable(Iterable source, int variant, Object operand) {
        this.variant = variant;
        this.source = source;
        this.operand = operand;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        switch (this.variant) {
            case 0:
                return Iterators.filter(this.source.iterator(), (Predicate) this.operand);
            case 1:
                return Iterators.transform(this.source.iterator(), (Function) this.operand);
            default:
                // maps each source iterable to its iterator
                IndexedFunction iteratorFunction = new IndexedFunction(15);
                // Each inner iterable must already be sorted by the comparator; for example, [1,4]
                // and [2,3] merge to 1, 2, 3, 4.
                return Iterators.mergeSorted(Iterables.transform(this.source, iteratorFunction), (Comparator) this.operand);
        }
    }
}
