/*
 * Entry-set view over one of several map types, with variant fixing both the type expected of
 * source and how each operation is served. map() casts source to the type for the variant, so a
 * mismatched source fails with ClassCastException on first use. Operations with no case for the
 * current variant fall back to MapEntrySet, which works through map(). Variants 1 and 6 count size
 * by walking a fresh iterator, so size takes time proportional to the number of entries.
 */
package valvovia;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.base.Predicates;
import com.google.common.collect.Collections2;
import com.google.common.collect.Iterators;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class MapViewSet extends MapEntrySet {
    // Selects which backing map this entry set views.
    public final int variant;
    /**
     * Its runtime type must match what map() expects for the variant.
     */
    public final Map source;

    public MapViewSet(Map map, int i) {
        this.variant = i;
        this.source = map;
    }

    @Override
    public boolean contains(Object obj) {
        switch (this.variant) {
            case 0:
                // Membership is checked against the wrapped map's backing entries directly, not
                // through map().
                return Collections2.c(obj, ((WrappedMap) this.source).backingMap.entrySet());
            default:
                return super.contains(obj);
        }
    }

    @Override
    public final Map map() {
        switch (this.variant) {
            case 0:
                return (WrappedMap) this.source;
            case 1:
                return (AsMapWrapper) this.source;
            case 2:
                return (MapValueFilter2) this.source;
            case 3:
                return (EntryIteratorMap) this.source;
            case 4:
                return (IteratingMap) this.source;
            case 5:
                return (AsMapWrapper) this.source;
            default:
                return (FilterableMultimap) this.source;
        }
    }

    @Override
    public boolean isEmpty() {
        switch (this.variant) {
            case 6:
                // Asks the entry iterator for a first element instead of counting all entries.
                return !((FilterableMultimap) this.source).entryIterator().hasNext();
            default:
                return super.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.variant) {
            case 0:
                return new WrappedIterator((WrappedMap) this.source);
            // Variants 1 and 5 share AsMapWrapper but iterate differently: 1 walks a
            // PostOrderTreeIterator over this set, while 5 maps each multimap key through a
            // ViewFunction.
            case 1:
                return new PostOrderTreeIterator(this);
            case 2: {
                MapValueFilter2 mapValueFilter2 = (MapValueFilter2) this.source;
                Set set = mapValueFilter2.backingSet();
                Function function = (Function) mapValueFilter2.transformer;
                return new TransformingIterator(set.iterator(), function, 1);
            }
            case 3:
                return ((EntryIteratorMap) this.source).entryIterator();
            case 4:
                return ((IteratingMap) this.source).createEntryIterator();
            case 5: {
                Set set = ((AsMapWrapper) this.source).multimap.keySet();
                ViewFunction viewFunction = new ViewFunction(this, 8);
                return new TransformingIterator(set.iterator(), viewFunction, 1);
            }
            default:
                return ((FilterableMultimap) this.source).entryIterator();
        }
    }

    @Override
    public boolean remove(Object obj) {
        switch (this.variant) {
            case 0: {
                // The contains check makes a non-member entry return false without touching the
                // multimap.
                if (!contains(obj)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                Objects.requireNonNull(entry);
                MultiMapBase multiMapBase = ((WrappedMap) this.source).multimap;
                Object key = entry.getKey();
                Map map = multiMapBase.map;
                Preconditions.checkNotNull(map);
                Object removed = null;
                try {
                    removed = map.remove(key);
                } catch (ClassCastException | NullPointerException unused) {
                    // Keys the map cannot hold are treated as absent.
                }
                Collection collection = (Collection) removed;
                if (collection != null) {
                    // The size is read before clear drops it to zero, and totalSize falls by that
                    // count, so a key holding 3 values lowers it by 3; clearing also empties the
                    // collection for any code still holding a reference to it.
                    int size = collection.size();
                    collection.clear();
                    multiMapBase.totalSize -= size;
                }
                // Returns true once contains passed, even when map.remove found nothing for the
                // key.
                return true;
            }
            case 5: {
                if (!contains(obj)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                Objects.requireNonNull(entry);
                AsMapWrapper asMapWrapper = (AsMapWrapper) this.source;
                Object key = entry.getKey();
                // Removal goes through the multimap's key set, not through this view.
                asMapWrapper.multimap.keySet().remove(key);
                return true;
            }
            default:
                return super.remove(obj);
        }
    }

    @Override
    public boolean removeAll(Collection collection) {
        switch (this.variant) {
            case 1:
                // Delegates to removeMatching with membership in the argument as the predicate;
                // retainAll below negates that predicate.
                return ((FilteredMultimapImpl) ((AsMapWrapper) this.source).multimap).removeMatching(Predicates.in(collection));
            default:
                return super.removeAll(collection);
        }
    }

    @Override
    public boolean retainAll(Collection collection) {
        switch (this.variant) {
            case 1:
                return ((FilteredMultimapImpl) ((AsMapWrapper) this.source).multimap).removeMatching(Predicates.not(Predicates.in(collection)));
            case 6:
                // Keeps only entries found in the collection by removing every entry that fails
                // the membership test.
                return FilterableMultimap.removeEntriesIf((FilterableMultimap) this.source, Predicates.not(Predicates.in(collection)));
            default:
                return super.retainAll(collection);
        }
    }

    @Override
    public int size() {
        switch (this.variant) {
            case 1:
                return Iterators.size(new PostOrderTreeIterator(this));
            case 6:
                return Iterators.size(((FilterableMultimap) this.source).entryIterator());
            default:
                return super.size();
        }
    }
}
