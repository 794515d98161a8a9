/*
 * Modifier node that carries a LazyLayoutPrefetchState and reports a fixed traverse key, so that
 * Compose's TraversableNode lookups can find it by that key. prefetchState is not final, so the
 * node can be given a new state without being replaced.
 */
package valvovia;

import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.TraversableNode;

public final class PrefetchStateTraversableNode extends Modifier.Node implements TraversableNode {

    public LazyLayoutPrefetchState prefetchState;
    public final String traverseKey;

    public PrefetchStateTraversableNode(LazyLayoutPrefetchState prefetchState) {
        this.prefetchState = prefetchState;
        // Traversal matches nodes by this key, so every node meant to be found together must
        // report the identical string.
        this.traverseKey = "androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode";
    }

    @Override // androidx.compose.ui.node.TraversableNode
    public final Object getTraverseKey() {
        return this.traverseKey;
    }
}
