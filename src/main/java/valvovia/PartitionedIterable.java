/*
 * Lazy Iterable over source whose iterator, chosen by kind, yields chunks of size elements (0),
 * padded chunks (1), the elements after the first size (2), or at most size elements (any other
 * kind).
 */
package valvovia;

import com.google.common.collect.FluentIterable;
import com.google.common.collect.Iterators;

import java.util.Iterator;
import java.util.List;

public final class PartitionedIterable extends FluentIterable {
    public final int kind;
    public final Iterable source;
    public final int size;

    public PartitionedIterable(int size, int kind, Iterable iterable) {
        this.kind = kind;
        this.source = iterable;
        this.size = size;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return Iterators.partition(this.source.iterator(), this.size);
            case 1:
                // Only the last chunk is padded with nulls: [1,2,3,4,5] with size 2 gives
                // [1,2],[3,4],[5,null], where kind 0 ends with [5].
                return Iterators.paddedPartition(this.source.iterator(), this.size);
            case 2: {
                Iterable iterable = this.source;
                boolean z = iterable instanceof List;
                int count = this.size;
                Iterator result;
                if (z) {
                    List list = (List) iterable;
                    // Math.min keeps subList in range, so skipping 3 in a 2-element list gives
                    // subList(2,2), an empty iterator.
                    result = list.subList(Math.min(list.size(), count), list.size()).iterator();
                } else {
                    Iterator it = iterable.iterator();
                    Iterators.advance(it, count);
                    result = new SkippingIterator(it);
                }
                return result;
            }
            default:
                return Iterators.limit(this.source.iterator(), this.size);
        }
    }
}
