/*
 * Presents the tree under a root as an Iterable. kind picks the order: 0 gives pre-order, 1 gives
 * post-order, and other values give the third iterator type.
 */
package valvovia;

import com.google.common.collect.FluentIterable;
import com.google.common.collect.TreeTraverser;

import java.util.Iterator;

public final class TraversingIterable extends FluentIterable {
    // Selects which traversal iterator is created.
    public final int kind;
    public final Object root;
    public final TreeTraverser traverser;

    public TraversingIterable(TreeTraverser traverser, Object root, int kind) {
        this.kind = kind;
        this.root = root;
        this.traverser = traverser;
    }

    @Override // com.google.common.collect.FluentIterable, java.lang.Iterable
    public final Iterator iterator() {
        // A fresh iterator is built on every call, so the iterable can be walked more than once
        // and separate walks don't share a position.
        switch (this.kind) {
            case 0:
                return new PreOrderTreeIterator(this.traverser, this.root);
            case 1:
                return new PostOrderTreeIterator(this.traverser, this.root);
            default:
                return new TreeTraversalIterator(this.traverser, this.root);
        }
    }
}
