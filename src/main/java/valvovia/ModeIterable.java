/*
 * Iterable whose iterator is chosen by mode. Mode 0 walks the source directly, and 1 maps each
 * source element through a MappingFunction and flattens the resulting iterators. Mode 2 repeats
 * the source endlessly, 3 removes elements as it returns them, and any other mode chains an array
 * of iterables in order. toString labels the cycled and consuming forms and defers to
 * FluentIterable otherwise.
 */
package valvovia;

import com.google.common.collect.FluentIterable;
import com.google.common.collect.Iterators;

import java.util.Iterator;
import java.util.Queue;

public final class ModeIterable extends FluentIterable {
    public final int mode;
    public final Object source;

    public ModeIterable(Object source, int mode) {
        super();
        this.mode = mode;
        this.source = source;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                return ((Iterable) this.source).iterator();
            case 1:
                return Iterators.concat(Iterators.transform(((Iterable) this.source).iterator(), new MappingFunction(15)));
            case 2:
                return Iterators.cycle((Iterable) this.source);
            case 3:
                Iterable iterable = (Iterable) this.source;
                // Queues get a FilteredIterator over the queue itself; other sources go through
                // consumingIterator, which removes each element after returning it.
                if (iterable instanceof Queue) {
                    return new FilteredIterator((Queue) iterable);
                }
                return Iterators.consumingIterator(iterable.iterator());
            default:
                Iterable[] iterables = (Iterable[]) this.source;
                return Iterators.concat(new IterableArrayIterator(this, iterables.length, 2));
        }
    }

    @Override // com.google.common.collect.FluentIterable
    public final String toString() {
        switch (this.mode) {
            case 2:
                return ((Iterable) this.source).toString() + " (cycled)";
            case 3:
                return "Iterables.consumingIterable(...)";
            default:
                return super.toString();
        }
    }

    /**
     * Hands delegate to FluentIterable, yet mode 0 iteration still walks source.
     */
    public ModeIterable(Iterable delegate, Iterable source) {
        super(delegate);
        this.mode = 0;
        this.source = source;
    }
}
