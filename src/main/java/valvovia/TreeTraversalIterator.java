/*
 * Walks a tree breadth-first from a root using a queue: next removes the head and appends that
 * node's children from the TreeTraverser, so nodes come out level by level. peek shows the head
 * without expanding it, and the iterator cannot remove elements.
 */
package valvovia;

import com.google.common.collect.Iterables;
import com.google.common.collect.PeekingIterator;
import com.google.common.collect.TreeTraverser;
import com.google.common.collect.UnmodifiableIterator;

import java.util.ArrayDeque;

public final class TreeTraversalIterator<T> extends UnmodifiableIterator<T> implements PeekingIterator<T> {
    public final TreeTraverser<T> traverser;
    public final ArrayDeque queue = new ArrayDeque();

    public TreeTraversalIterator(TreeTraverser<T> treeTraverser, T t) {
        this.traverser = treeTraverser;
        // The root is queued at once, so hasNext is true before the first next even for a one-node
        // tree; ArrayDeque rejects a null root.
        this.queue.add(t);
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return !this.queue.isEmpty();
    }

    @Override // com.google.common.collect.PeekingIterator
    public final T peek() {
        // element throws NoSuchElementException once the queue is empty, so peek does too.
        return (T) this.queue.element();
    }

    @Override // java.util.Iterator
    public final T next() {
        ArrayDeque arrayDeque = this.queue;
        T t = (T) arrayDeque.remove();
        // Children are fetched only when their parent is returned, so a subtree is not expanded
        // until the walk reaches it.
        Iterables.addAll(arrayDeque, this.traverser.children(t));
        return t;
    }
}
