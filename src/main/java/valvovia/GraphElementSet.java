/*
 * Live Set views over the map graph.a and the list graph.b of a b_2 instance, with kind choosing
 * the view. Kind 0 covers every key of the map. Kind 1 covers keys whose value is the b_2.e marker
 * or a MarkerValue. Any other kind covers keys whose value is neither null nor b_2.e. contains,
 * iterator and size all branch on the same kind and read the graph's current state on each call.
 */
package valvovia;

import com.google.common.graph.b_2;

import java.util.AbstractSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class GraphElementSet extends AbstractSet {

    public final int kind;
    public final b_2 graph;

    public GraphElementSet(b_2 graph, int kind) {
        super();
        this.kind = kind;
        this.graph = graph;
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                return this.graph.a.containsKey(obj);
            case 1: {
                Object value = this.graph.a.get(obj);
                return value == b_2.e || (value instanceof MarkerValue);
            }
            default: {
                Object value = this.graph.a.get(obj);
                return value != b_2.e && value != null;
            }
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new DistinctIterator(this.graph.b.iterator(), new HashSet<>(), 1);
            case 1: {
                List list = this.graph.b;
                // Without the list, the map entries are iterated instead. The second
                // FilteredIterator argument picks the mode for each source: 1 or 2 here, and 3 or
                // 4 for the last kind.
                if (list == null) {
                    return new FilteredIterator(this.graph.a.entrySet().iterator(), 1);
                }
                return new FilteredIterator(list.iterator(), 2);
            }
            default: {
                List list = this.graph.b;
                if (list == null) {
                    return new FilteredIterator(this.graph.a.entrySet().iterator(), 3);
                }
                return new FilteredIterator(list.iterator(), 4);
            }
        }
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                // The sizes for kind 1 and the other kinds come from the counters graph.c and
                // graph.d, not from counting, so they match contains only while those counters
                // match the map.
                return this.graph.a.size();
            case 1:
                return this.graph.c;
            default:
                return this.graph.d;
        }
    }
}
