/*
 * Holds graph builder settings with their defaults: no self-loops, nodes in insertion order, edges
 * unordered and no expected node count; only direction is fixed at construction.
 */
package valvovia;

import com.google.common.base.Optional;
import com.google.common.graph.ElementOrder;

public abstract class GraphBuilderBase<N> {

    public final boolean directed;
    public boolean allowsSelfLoops = false;
    public ElementOrder nodeOrder = ElementOrder.insertion();
    public ElementOrder edgeOrder = ElementOrder.unordered();
    public Optional expectedNodeCount = Optional.absent();

    public GraphBuilderBase(boolean directed) {
        this.directed = directed;
    }
}
