/*
 * Presents a live, filtered view of another Guava Multimap, keeping only entries the stored
 * predicate accepts. Reads and writes go through the backing multimap: entries, get and
 * removeMatching wrap backing collections in filtered views, so clearing a view deletes those
 * entries from the backing map. The map, key set, key multiset and values views are built on this
 * object, and size, clear and containsKey are derived from the entries or asMap views.
 */
package valvovia;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;
import com.google.common.collect.Multiset;
import com.google.common.collect.SetMultimap;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class FilteredMultimapImpl extends AbstractMultimapBase implements MultimapBase {
    public final Multimap multimap;
    public final Predicate predicate;

    public FilteredMultimapImpl(Multimap multimap, Predicate predicate) {
        super(0);
        this.multimap = (Multimap) Preconditions.checkNotNull(multimap);
        this.predicate = (Predicate) Preconditions.checkNotNull(predicate);
    }

    /**
     * Sets are filtered with Sets.filter so the result is still a Set; any other collection uses
     * Collections2.filter. Both give live views, not copies.
     */
    public static Collection filterCollection(Collection collection, Predicate predicate) {
        if (collection instanceof Set) {
            return Sets.filter((Set) collection, predicate);
        }
        return Collections2.filter(collection, predicate);
    }

    @Override
    public final Map createAsMap() {
        return new AsMapWrapper(this);
    }

    @Override
    public final void clear() {
        entries().clear();
    }

    @Override
    public final boolean containsKey(Object obj) {
        return asMap().get(obj) != null;
    }

    @Override
    public Collection createEntries() {
        return filterCollection(this.multimap.entries(), this.predicate);
    }

    @Override
    public final Iterator createEntryIterator() {
        throw new AssertionError("should never be called");
    }

    @Override
    public final Set createKeySet() {
        return asMap().keySet();
    }

    @Override
    public final Multiset createMultiset() {
        return new com.google.common.collect.y(this);
    }

    @Override
    public final Collection createValues() {
        return new FilteredValues(this);
    }

    @Override
    public final Predicate entryPredicate() {
        return this.predicate;
    }

    @Override
    public Collection get(Object obj) {
        // The backing collection for the key is wrapped in a filter built from this view and the
        // key, so writes through the result reach the backing map.
        return filterCollection(this.multimap.get(obj), new MapEntryPredicate(this, obj));
    }

    public final boolean removeMatching(Predicate predicate) {
        Iterator it = this.multimap.asMap().entrySet().iterator();
        boolean z = false;
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Object key = entry.getKey();
            Collection filterCollection = filterCollection((Collection) entry.getValue(), new MapEntryPredicate(this, key));
            // Keys with no values left after filtering are skipped without consulting the
            // predicate, which sees the key paired with only its filtered values.
            if (!filterCollection.isEmpty() && predicate.apply(Maps.immutableEntry(key, filterCollection))) {
                // If no value was filtered out, the whole key is removed through the iterator;
                // otherwise only the filtered values are cleared. Example: values [1,2,3] with 2
                // rejected by the filter and a matching predicate: sizes 2 and 3 differ, so 1 and
                // 3 are cleared and 2 stays.
                if (filterCollection.size() == ((Collection) entry.getValue()).size()) {
                    it.remove();
                } else {
                    filterCollection.clear();
                }
                z = true;
            }
        }
        return z;
    }

    @Override
    public Collection removeAll(Object obj) {
        Multimap multimap = this.multimap;
        // When asMap holds nothing for the key, an empty set or empty list is returned, depending
        // on whether the backing multimap is a SetMultimap.
        return MoreObjects.firstNonNull((Collection) asMap().remove(obj), multimap instanceof SetMultimap ? Collections.EMPTY_SET : Collections.EMPTY_LIST);
    }

    @Override
    public final int size() {
        return entries().size();
    }

    @Override
    public Multimap unfiltered() {
        return this.multimap;
    }
}
