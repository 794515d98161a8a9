/*
 * A Guava AbstractIterator whose computeNext picks one of six behaviours by variant over a single
 * source. Variant 0 returns string pieces, variants 1 to 4 return keys or nodes that pass a type
 * or identity test, and any other value drains a queue. Elements are produced lazily, one
 * computeNext call each, until endOfData. The source's type must match the variant, or the casts
 * throw ClassCastException.
 */
package valvovia;

import com.google.common.base.Preconditions;
import com.google.common.collect.AbstractIterator;

import java.util.Iterator;
import java.util.Map;
import java.util.Queue;

public final class FilteredIterator extends AbstractIterator {
    public final int variant;
    public final Object source;

    /**
     * Any variant outside 0 to 4 casts the source to Queue, so an Iterator passed with such a
     * variant throws.
     */
    public FilteredIterator(Iterator it, int variant) {
        this.variant = variant;
        this.source = it;
    }

    @Override // com.google.common.collect.AbstractIterator
    public final Object computeNext() {
        switch (this.variant) {
            case 0:
                Iterator it = (Iterator) this.source;
                if (it.hasNext()) {
                    String str = (String) it.next();
                    // An empty last piece ends the iteration instead of being returned, while
                    // empty pieces elsewhere are kept; a source whose only piece is empty yields
                    // nothing.
                    return (it.hasNext() || !str.isEmpty()) ? str : (String) endOfData();
                }
                return (String) endOfData();
            case 1:
                Iterator entries = (Iterator) this.source;
                while (entries.hasNext()) {
                    Map.Entry entry = (Map.Entry) entries.next();
                    // Returns keys whose value is the very object b_2.e (compared by identity, not
                    // equals) or a MarkerValue.
                    if (entry.getValue() == com.google.common.graph.b_2.e || (entry.getValue() instanceof MarkerValue)) {
                        return entry.getKey();
                    }
                }
                return endOfData();
            case 2:
                Iterator taggedEntries = (Iterator) this.source;
                while (taggedEntries.hasNext()) {
                    TaggedEntry taggedEntry = (TaggedEntry) taggedEntries.next();
                    if (taggedEntry instanceof WrapperHolder) {
                        return taggedEntry.node;
                    }
                }
                return endOfData();
            case 3:
                Iterator otherEntries = (Iterator) this.source;
                while (otherEntries.hasNext()) {
                    Map.Entry otherEntry = (Map.Entry) otherEntries.next();
                    // The opposite test: values that are neither b_2.e nor null.
                    if (otherEntry.getValue() != com.google.common.graph.b_2.e && otherEntry.getValue() != null) {
                        return otherEntry.getKey();
                    }
                }
                return endOfData();
            case 4:
                Iterator otherTaggedEntries = (Iterator) this.source;
                while (otherTaggedEntries.hasNext()) {
                    TaggedEntry otherTaggedEntry = (TaggedEntry) otherTaggedEntries.next();
                    if (otherTaggedEntry instanceof OtherTag) {
                        return otherTaggedEntry.node;
                    }
                }
                return endOfData();
            default:
                Queue queue = (Queue) this.source;
                // Each returned element is removed from the queue, so iterating empties it.
                return queue.isEmpty() ? endOfData() : queue.remove();
        }
    }

    public FilteredIterator(SplitSource splitSource) {
        this.variant = 0;
        // The pieces come from SplitSource's shared splitter applied to the text.
        this.source = SplitSource.splitter.split(splitSource.text).iterator();
    }

    public FilteredIterator(Queue queue) {
        this.variant = 5;
        Preconditions.checkNotNull(queue);
        this.source = queue;
    }
}
