/*
 * Supplier that answers on each get() whether element is currently in the network. Kind 0 checks
 * the node set, and any other kind checks the edge set.
 */
package valvovia;

import com.google.common.base.Supplier;
import com.google.common.graph.AbstractNetwork;

public final class ContainsSupplier implements Supplier {

    public final int kind;
    public final AbstractNetwork network;
    public final Object element;

    public ContainsSupplier(AbstractNetwork abstractNetwork, Object element, int kind) {
        this.kind = kind;
        this.network = abstractNetwork;
        this.element = element;
    }

    /**
     * The check runs anew on each call, so the result follows later changes to the network; it
     * comes back as a boxed Boolean.
     */
    @Override
    public final Object get() {
        int kind = this.kind;
        final AbstractNetwork abstractNetwork = this.network;
        switch (kind) {
            case 0:
                return Boolean.valueOf(abstractNetwork.nodes().contains(this.element));
            default:
                return Boolean.valueOf(abstractNetwork.edges().contains(this.element));
        }
    }
}
