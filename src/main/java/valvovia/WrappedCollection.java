/*
 * Provides a live view of the values stored under one key of a multimap whose collections live in
 * a backing map. Every mutation adjusts the multimap's totalSize by the actual change in size. The
 * first value added puts the key into the backing map, and removing the last value takes the key
 * out. Views can be nested: a nested view passes map updates to its root ancestor and checks that
 * the ancestor's collection has not been replaced. Before reading, refreshDelegate swaps an empty
 * root collection for the collection the map currently holds, so a view whose key was removed and
 * re-added follows the new collection.
 */
package valvovia;

import com.google.common.base.Preconditions;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;

public class WrappedCollection extends AbstractCollection {
    public final Object key;
    public final MultiMapBase multimap;
    public final WrappedCollection ancestor;
    /**
     * Snapshot of the ancestor's collection at creation, used to detect that the ancestor has
     * switched collections.
     */
    public final Collection ancestorDelegate;
    public Collection delegate;

    public WrappedCollection(MultiMapBase multiMapBase, Object obj, Collection collection, WrappedCollection wrappedCollection) {
        this.multimap = multiMapBase;
        this.key = obj;
        this.delegate = collection;
        this.ancestor = wrappedCollection;
        // A null ancestor makes this view a root, and a root has no snapshot.
        this.ancestorDelegate = wrappedCollection == null ? null : wrappedCollection.delegate;
    }

    @Override
    public final boolean add(Object obj) {
        // Refreshing first makes the add go into the collection that the backing map currently
        // holds.
        refreshDelegate();
        // Emptiness is captured before adding. For example, adding "x" to an empty view raises
        // totalSize by 1 and puts the key into the backing map.
        boolean zIsEmpty = this.delegate.isEmpty();
        boolean zAdd = this.delegate.add(obj);
        if (zAdd) {
            this.multimap.totalSize++;
            if (zIsEmpty) {
                putIntoMap();
            }
        }
        return zAdd;
    }

    @Override
    public final boolean addAll(Collection collection) {
        // An empty argument returns false without touching the counts or the map.
        if (collection.isEmpty()) {
            return false;
        }
        int iSize = size();
        boolean zAddAll = this.delegate.addAll(collection);
        if (zAddAll) {
            // The count grows by the real change in size, not by the argument's size. For example,
            // adding three elements to a set-backed view of size 2, where one is already present,
            // gives size 4 and adds 2.
            int iSize2 = this.delegate.size() - iSize;
            MultiMapBase multiMapBase = this.multimap;
            multiMapBase.totalSize += iSize2;
            if (iSize == 0) {
                putIntoMap();
            }
        }
        return zAddAll;
    }

    @Override
    public final void clear() {
        int iSize = size();
        // size() refreshes the delegate; an empty view changes nothing.
        if (iSize == 0) {
            return;
        }
        this.delegate.clear();
        MultiMapBase multiMapBase = this.multimap;
        multiMapBase.totalSize -= iSize;
        // After clearing, the root may drop the key from the backing map.
        removeIfEmpty();
    }

    @Override
    public final boolean contains(Object obj) {
        refreshDelegate();
        return this.delegate.contains(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        refreshDelegate();
        return this.delegate.containsAll(collection);
    }

    @Override
    public final boolean equals(Object obj) {
        // A view equals itself without a refresh; any other comparison uses the delegate's equals.
        if (obj == this) {
            return true;
        }
        refreshDelegate();
        return this.delegate.equals(obj);
    }

    @Override
    public final int hashCode() {
        refreshDelegate();
        return this.delegate.hashCode();
    }

    @Override
    public final Iterator iterator() {
        refreshDelegate();
        // The iterator is created after the refresh, so it starts from the current collection.
        return new WrappedIterator(this);
    }

    public final void putIntoMap() {
        // Only the root writes to the map, and it stores the root's own collection under the key.
        WrappedCollection wrappedCollection = this.ancestor;
        if (wrappedCollection != null) {
            wrappedCollection.putIntoMap();
        } else {
            this.multimap.backingMap.put(this.key, this.delegate);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        refreshDelegate();
        boolean zRemove = this.delegate.remove(obj);
        if (zRemove) {
            MultiMapBase multiMapBase = this.multimap;
            // A successful remove always lowers the total by exactly one.
            multiMapBase.totalSize--;
            removeIfEmpty();
        }
        return zRemove;
    }

    @Override
    public boolean removeAll(Collection collection) {
        if (collection.isEmpty()) {
            return false;
        }
        int iSize = size();
        boolean zRemoveAll = this.delegate.removeAll(collection);
        if (zRemoveAll) {
            // This delta is zero or negative. For example, going from size 5 to 3 subtracts 2.
            int iSize2 = this.delegate.size() - iSize;
            MultiMapBase multiMapBase = this.multimap;
            multiMapBase.totalSize += iSize2;
            removeIfEmpty();
        }
        return zRemoveAll;
    }

    public final void removeIfEmpty() {
        // The key is removed only when the root's collection is empty, even if the call starts
        // from a nested view.
        WrappedCollection wrappedCollection = this.ancestor;
        if (wrappedCollection != null) {
            wrappedCollection.removeIfEmpty();
        } else if (this.delegate.isEmpty()) {
            this.multimap.backingMap.remove(this.key);
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        // A null argument fails with NullPointerException before any size is read.
        Preconditions.checkNotNull(collection);
        int iSize = size();
        boolean zRetainAll = this.delegate.retainAll(collection);
        if (zRetainAll) {
            int iSize2 = this.delegate.size() - iSize;
            MultiMapBase multiMapBase = this.multimap;
            multiMapBase.totalSize += iSize2;
            removeIfEmpty();
        }
        return zRetainAll;
    }

    @Override
    public final int size() {
        refreshDelegate();
        return this.delegate.size();
    }

    @Override
    public final String toString() {
        refreshDelegate();
        return this.delegate.toString();
    }

    public final void refreshDelegate() {
        Collection collection;
        WrappedCollection wrappedCollection = this.ancestor;
        if (wrappedCollection != null) {
            wrappedCollection.refreshDelegate();
            // A nested view whose ancestor now holds a different collection is stale, so its use
            // throws ConcurrentModificationException.
            if (this.ancestor.delegate != this.ancestorDelegate) {
                throw new ConcurrentModificationException();
            }
            return;
        }
        // A root replaces its collection only when that collection is empty and the backing map
        // holds a collection for the key.
        if (!this.delegate.isEmpty() || (collection = (Collection) this.multimap.backingMap.get(this.key)) == null) {
            return;
        }
        this.delegate = collection;
    }
}
