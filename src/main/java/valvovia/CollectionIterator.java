/*
 * Iterates one of two collections, chosen by kind: 0 walks a CircularQueue and 1 walks a BiMapView
 * backed by a HashBiMap. The int fields play different roles in each kind, so their names fit
 * neither case fully. Both kinds copy fields of the backing structure at construction and throw
 * ConcurrentModificationException in hasNext or next once those fields differ. Only kind 1
 * supports remove. That method resyncs its copy afterwards, so the iterator's own removals are not
 * reported as concurrent changes.
 */
package valvovia;

import com.bea.xml.stream.util.CircularQueue;
import com.google.common.collect.HashBiMap;

import java.util.AbstractCollection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class CollectionIterator implements Iterator {
    public final int kind;
    public final AbstractCollection collection;
    /**
     * Kind 0 keeps the queue's d value here. In kind 1 this is the cursor: the index of the entry
     * next will return, where -2 makes hasNext report false.
     */
    public int expectedModCount;
    /**
     * Kind 0 keeps the queue's c value here. Kind 1 keeps the index last returned by next, or -1
     * when there is nothing to remove.
     */
    public int lastReturned;
    /**
     * Kind 0 counts the elements still to return, starting from the queue's b field. Kind 1 keeps
     * the map's e value and compares it on every call.
     */
    public int remaining;
    /**
     * Kind 0 holds the array index of the next element. Kind 1 holds a countdown of entries left,
     * started from the map's d field.
     */
    public int nextIndex;

    public CollectionIterator( CircularQueue circularQueue) {
        this.kind = 0;
        this.collection = circularQueue;
        this.expectedModCount = circularQueue.d;
        this.lastReturned = circularQueue.c;
        this.remaining = circularQueue.b;
        // Reading starts at the same index as the d value copied above.
        this.nextIndex = this.expectedModCount;
    }

    public CollectionIterator( BiMapView biMapView) {
        this.kind = 1;
        this.collection = biMapView;
        HashBiMap hashBiMap = (HashBiMap) biMapView.biMap;
        this.expectedModCount = hashBiMap.j;
        this.lastReturned = -1;
        this.remaining = hashBiMap.e;
        this.nextIndex = hashBiMap.d;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                if (this.expectedModCount != ((CircularQueue) this.collection).d) {
                    throw new ConcurrentModificationException();
                }
                if (this.lastReturned != ((CircularQueue) this.collection).c) {
                    throw new ConcurrentModificationException();
                }
                if (this.remaining <= 0) {
                    return false;
                }
                return true;
            default:
                if (((HashBiMap) ((BiMapView) this.collection).biMap).e != this.remaining) {
                    throw new ConcurrentModificationException();
                }
                if (this.expectedModCount == -2 || this.nextIndex <= 0) {
                    return false;
                }
                return true;
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.kind) {
            case 0:
                if (this.expectedModCount != ((CircularQueue) this.collection).d) {
                    throw new ConcurrentModificationException();
                }
                if (this.lastReturned != ((CircularQueue) this.collection).c) {
                    throw new ConcurrentModificationException();
                }
                if (this.remaining == 0) {
                    throw new NoSuchElementException();
                }
                int i = this.remaining - 1;
                this.remaining = i;
                Object obj = ((CircularQueue) this.collection).h[this.nextIndex];
                // The index advances to the queue's g field ANDed with the next position; for
                // example, g = 7 and index 7 give 8 & 7 = 0.
                this.nextIndex = ((CircularQueue) this.collection).g & (this.nextIndex + 1);
                return obj;
            default:
                BiMapView view = (BiMapView) this.collection;
                if (hasNext()) {
                    // This returns the entry at the cursor and records its index for remove. It
                    // then follows the map's m array to the next index and lowers the countdown
                    // that hasNext checks.
                    Object entry = view.entryAt(this.expectedModCount);
                    int i2 = this.expectedModCount;
                    this.lastReturned = i2;
                    this.expectedModCount = ((HashBiMap) view.biMap).m[i2];
                    this.nextIndex--;
                    return entry;
                }
                throw new NoSuchElementException();
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                BiMapView view = (BiMapView) this.collection;
                HashBiMap hashBiMap = (HashBiMap) view.biMap;
                if (hashBiMap.e != this.remaining) {
                    throw new ConcurrentModificationException();
                }
                // lastReturned is reset to -1 below, so a second remove without an intervening
                // next passes false here.
                ImmutableSets.checkRemove(this.lastReturned != -1);
                hashBiMap.o(this.lastReturned, ImmutableSets.smearedHash(hashBiMap.b[this.lastReturned]));
                // If the cursor now equals the map's d field, it is moved to the index of the
                // removed slot.
                if (this.expectedModCount == hashBiMap.d) {
                    this.expectedModCount = this.lastReturned;
                }
                this.lastReturned = -1;
                // The copy is resynced so the iterator's own removal does not make the next
                // hasNext throw.
                this.remaining = hashBiMap.e;
                return;
        }
    }
}
