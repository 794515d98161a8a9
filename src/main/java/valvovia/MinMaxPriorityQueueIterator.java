/*
 * Iterates a MinMaxPriorityQueue by walking positions 0 to size-1 through the queue's a(i), then
 * returns elements held in forgetMeNot. When remove() works on a position, the HeapEntry returned
 * by d carries two elements, moved and replaced. moved is queued in forgetMeNot to be returned
 * later, unless skipMe already held it. replaced goes into skipMe so the position walk passes over
 * it, unless it was still waiting in forgetMeNot. hasNext, next and remove each compare the
 * queue's g field with expectedModCount and throw ConcurrentModificationException when they
 * differ.
 */
package valvovia;

import com.google.common.base.Preconditions;
import com.google.common.collect.MinMaxPriorityQueue;

import java.util.AbstractCollection;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;

public final class MinMaxPriorityQueueIterator implements Iterator {

    public ArrayDeque forgetMeNot;

    public ArrayList skipMe;

    public Object lastFromForgetMeNot;

    public boolean canRemove;
    public final MinMaxPriorityQueue queue;
    public int cursor;
    public int nextCursor;
    public int expectedModCount;

    public MinMaxPriorityQueueIterator(MinMaxPriorityQueue minMaxPriorityQueue) {
        this.queue = minMaxPriorityQueue;
        this.cursor = -1;
        this.nextCursor = -1;
        this.expectedModCount = minMaxPriorityQueue.g;
    }

    /**
     * Matches by identity (==), not equals, so an equal but distinct object is left alone. Only
     * the first identical hit is removed, and the result says whether one was found.
     */
    public static boolean removeExact(AbstractCollection collection, Object obj) {
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (it.next() == obj) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    /**
     * Moves nextCursor forward to i, skipping each run of positions whose element is found in
     * skipMe (and taken out of it). Nothing happens when nextCursor is already at or past i, so
     * repeated hasNext calls don't use up skip entries twice. Example: cursor 2 with the element
     * at 3 in skipMe makes nextCursor 4 and removes that entry.
     */
    public final void nextNotInSkipMe(int i) {
        if (this.nextCursor < i) {
            if (this.skipMe != null) {
                while (true) {
                    if (i >= this.queue.size() || !removeExact(this.skipMe, this.queue.a(i))) {
                        break;
                    } else {
                        i++;
                    }
                }
            }
            this.nextCursor = i;
        }
    }

    @Override
    public final boolean hasNext() {
        if (this.queue.g != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        nextNotInSkipMe(this.cursor + 1);
        // More elements exist if a position is still left or forgetMeNot still holds queued
        // elements.
        return (this.nextCursor < this.queue.size()) || !(this.forgetMeNot == null || this.forgetMeNot.isEmpty());
    }

    @Override
    public final Object next() {
        if (this.queue.g != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        nextNotInSkipMe(this.cursor + 1);
        if (this.nextCursor < this.queue.size()) {
            this.cursor = this.nextCursor;
            this.canRemove = true;
            return this.queue.a(this.cursor);
        } else if (this.forgetMeNot != null) {
            // Setting cursor to size marks that the last element came from forgetMeNot, which
            // remove() detects with its cursor < size test.
            this.cursor = this.queue.size();
            this.lastFromForgetMeNot = this.forgetMeNot.poll();
            // poll returns null on an empty deque, so an exhausted iterator falls through to
            // NoSuchElementException.
            if (this.lastFromForgetMeNot != null) {
                this.canRemove = true;
                return this.lastFromForgetMeNot;
            }
        }
        throw new NoSuchElementException("iterator moved past last element in queue.");
    }

    @Override
    public final void remove() {
        IteratorChecks.checkRemove(this.canRemove);
        if (this.queue.g != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        boolean removed = false;
        this.canRemove = false;
        // The counter is advanced ahead of the iterator's own change, so later checks pass when
        // that change advances g by one.
        this.expectedModCount++;
        if (this.cursor < this.queue.size()) {
            HeapEntry entry = this.queue.d(this.cursor);
            if (entry != null) {
                Object replaced = entry.replaced;
                Object moved = entry.moved;
                // Both collections are created together on first need, and skipMe starts with room
                // for 3.
                if (this.forgetMeNot == null || this.skipMe == null) {
                    this.forgetMeNot = new ArrayDeque();
                    this.skipMe = new ArrayList(3);
                }
                if (!removeExact(this.skipMe, moved)) {
                    this.forgetMeNot.add(moved);
                }
                if (!removeExact(this.forgetMeNot, replaced)) {
                    this.skipMe.add(replaced);
                }
            }
            // Stepping both cursors back by one makes the next call look at this same position
            // again, since it now holds a different element.
            this.cursor--;
            this.nextCursor--;
            return;
        }
        Object last = this.lastFromForgetMeNot;
        Objects.requireNonNull(last);
        // An element that came from forgetMeNot is found by an identity scan of e[0] to e[f-1],
        // and that index is passed to d. checkState fails if the element is no longer present.
        for (int i = 0; i < this.queue.f; i++) {
            if (this.queue.e[i] == last) {
                this.queue.d(i);
                removed = true;
                break;
            }
        }
        Preconditions.checkState(removed);
        this.lastFromForgetMeNot = null;
    }
}
