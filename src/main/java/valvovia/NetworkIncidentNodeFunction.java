/*
 * Maps an edge of a Guava Network to its endpoints: the whole EndpointPair for kind 0, its source
 * for kind 1, and its target for any other kind.
 */
package valvovia;

import com.google.common.base.Function;
import com.google.common.graph.EndpointPair;
import com.google.common.graph.Network;

public final class NetworkIncidentNodeFunction implements Function {
    public final int kind;
    public final Network network;

    public NetworkIncidentNodeFunction(Network network, int kind) {
        this.kind = kind;
        this.network = network;
    }

    @Override
    public final Object apply(Object edge) {
        EndpointPair endpoints;
        Object node;
        int kind = this.kind;
        Network network = this.network;
        switch (kind) {
            case 0:
                endpoints = network.incidentNodes(edge);
                return endpoints;
            case 1:
                node = network.incidentNodes(edge).source();
                return node;
            default:
                // Guava defines source() and target() only for directed endpoint pairs and throws
                // UnsupportedOperationException for undirected ones, so kinds other than 0 need a
                // directed network.
                node = network.incidentNodes(edge).target();
                return node;
        }
    }
}
