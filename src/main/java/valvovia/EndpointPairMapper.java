package valvovia;

import com.google.common.base.Function;
import com.google.common.graph.EndpointPair;

/**
 * Maps an adjacent node to its edge with the holder's node: mode 0 puts the adjacent node first,
 * mode 1 puts it second, any other mode gives an unordered pair.
 */
public final class EndpointPairMapper implements Function {
    public final int mode;
    public final EndpointHolder holder;

    /**
     * Arguments arrive holder first and mode second, the reverse of the field order.
     */
    public EndpointPairMapper(EndpointHolder endpointHolder, int i) {
        this.mode = i;
        this.holder = endpointHolder;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                return EndpointPair.ordered(obj, this.holder.node);
            case 1:
                return EndpointPair.ordered(this.holder.node, obj);
            default:
                // Guava treats unordered pairs as equal whatever order the two nodes are given in.
                return EndpointPair.unordered(this.holder.node, obj);
        }
    }
}
