/*
 * Builds, only when get() is called, the message naming two graph nodes that are no longer
 * present; both variants produce identical text.
 */
package valvovia;

import com.google.common.base.Supplier;

public final class StaleNodeMessageSupplier implements Supplier {
    public final int variant;
    public final Object firstNode;
    public final Object secondNode;

    public StaleNodeMessageSupplier(int variant, Object firstNode, Object secondNode) {
        this.variant = variant;
        this.firstNode = firstNode;
        this.secondNode = secondNode;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        switch (this.variant) {
            case 0:
                // %s formats through String.valueOf, so a null node prints as "null".
                return String.format("Node %s or node %s that were used to generate this set are no longer in the graph.", this.firstNode, this.secondNode);
            default:
                return String.format("Node %s or node %s that were used to generate this set are no longer in the graph.", this.firstNode, this.secondNode);
        }
    }
}
