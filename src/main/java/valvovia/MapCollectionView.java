/*
 * A collection view over a map, whose operations change with a type fixed at construction. Type 0
 * works on the key set of a map of collections and keeps the owner's totalSize in step when keys
 * are removed. Types 1 to 4 send removals and retains to different owner objects as predicates on
 * entry keys. Any operation without a case for the current type falls back to KeySetView.
 */
package valvovia;

import com.google.common.base.Predicates;
import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class MapCollectionView extends KeySetView {

    public final int type;
    /**
     * Its class depends on type: 0 needs a MultiMapBase, 1 an AsMapWrapper, 2 a SetOperations, 3 a
     * MapValueFilter2, and 4 or any other type a FilterableMultimap; a mismatch throws
     * ClassCastException when cast.
     */
    public final Object owner;

    public MapCollectionView(Object obj, Map map, int type) {
        super(map);
        this.type = type;
        this.owner = obj;
    }

    @Override
    public Object[] toArray() {
        switch (this.type) {
            case 2:
                // Type 2 builds the array by iterating into an ArrayList instead of using the
                // inherited toArray.
                return Lists.newArrayList(iterator()).toArray();
            default:
                return super.toArray();
        }
    }

    public MapCollectionView(FilterableMap filterableMap, int type) {
        super(filterableMap);
        this.type = type;
        this.owner = filterableMap;
    }

    @Override
    public Object[] toArray(Object[] objArr) {
        switch (this.type) {
            case 2:
                return Lists.newArrayList(iterator()).toArray(objArr);
            default:
                return super.toArray(objArr);
        }
    }

    @Override
    public void clear() {
        switch (this.type) {
            case 0:
                Iterators.b(iterator());
                return;
            default:
                super.clear();
                return;
        }
    }

    @Override
    public boolean contains(Object obj) {
        switch (this.type) {
            case 3:
                MapValueFilter2 mapValueFilter2 = (MapValueFilter2) this.owner;
                return ((com.google.common.collect.d1) mapValueFilter2.table).contains(obj, mapValueFilter2.columnKey);
            default:
                return super.contains(obj);
        }
    }

    @Override
    public boolean containsAll(Collection collection) {
        switch (this.type) {
            case 0:
                // Type 0 answers containsAll, equals and hashCode straight from map.keySet();
                // equals checks identity first.
                return map.keySet().containsAll(collection);
            default:
                return super.containsAll(collection);
        }
    }

    @Override
    public boolean equals(Object obj) {
        switch (this.type) {
            case 0:
                return this == obj || map.keySet().equals(obj);
            default:
                return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        switch (this.type) {
            case 0:
                return map.keySet().hashCode();
            default:
                return super.hashCode();
        }
    }

    @Override
    public Iterator iterator() {
        switch (this.type) {
            case 0:
                Iterator it = map.entrySet().iterator();
                return new WrappedIterator(this, it, 2);
            default:
                return super.iterator();
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (this.type) {
            case 0:
                // For type 0, a key whose collection holds 3 values is removed from the map, its
                // collection is cleared, totalSize drops by 3, and the result is true. An absent
                // key, or one mapped to an empty collection, gives false, although the empty
                // collection's entry is still removed from the map.
                Collection collection = (Collection) map.remove(obj);
                boolean changed = true;
                int removed = 0;
                if (collection != null) {
                    removed = collection.size();
                    collection.clear();
                    ((MultiMapBase) this.owner).totalSize -= removed;
                }
                if (removed <= 0) {
                    changed = false;
                }
                return changed;
            case 1:
                if (((AsMapWrapper) this.owner).removeValuesForKey(obj) != null) {
                    return true;
                }
                return false;
            case 2:
                SetOperations setOperations = (SetOperations) this.owner;
                // The key is removed from unfiltered only when containsKey accepts it, so keys the
                // view does not accept are never removed.
                if (setOperations.containsKey(obj)) {
                    setOperations.unfiltered.remove(obj);
                    return true;
                }
                return false;
            case 3:
                MapValueFilter2 mapValueFilter2 = (MapValueFilter2) this.owner;
                // True only when the table's remove for this column returned non-null.
                return ((com.google.common.collect.d1) mapValueFilter2.table).remove(obj, mapValueFilter2.columnKey) != null;
            default:
                if (((FilterableMultimap) this.owner).remove(obj) != null) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public boolean removeAll(Collection collection) {
        switch (this.type) {
            case 1:
                // Removes every entry whose key is in collection and returns whatever
                // removeEntriesIf reports.
                return ((FilteredMultimapImpl) ((AsMapWrapper) this.owner).multimap).removeEntriesIf(Predicates.compose(Predicates.in(collection), MapEntryFunctions.KEY));
            case 2:
                SetOperations setOperations = (SetOperations) this.owner;
                return SetOperations.removeAllKeys(setOperations.unfiltered, setOperations.predicate, collection);
            default:
                return super.removeAll(collection);
        }
    }

    @Override
    public boolean retainAll(Collection collection) {
        switch (this.type) {
            case 1:
                // Retaining is done as removal: every entry whose key is not in collection is
                // removed.
                return ((FilteredMultimapImpl) ((AsMapWrapper) this.owner).multimap).removeEntriesIf(Predicates.compose(Predicates.not(Predicates.in(collection)), MapEntryFunctions.KEY));
            case 2:
                SetOperations setOperations = (SetOperations) this.owner;
                return SetOperations.retainAllKeys(setOperations.unfiltered, setOperations.predicate, collection);
            case 3:
                return ((MapValueFilter2) this.owner).removeEntriesIf(Predicates.compose(Predicates.not(Predicates.in(collection)), MapEntryFunctions.KEY));
            case 4:
                return FilterableMultimap.removeEntriesMatching((FilterableMultimap) this.owner, Predicates.compose(Predicates.not(Predicates.in(collection)), MapEntryFunctions.KEY));
            default:
                return super.retainAll(collection);
        }
    }
}
