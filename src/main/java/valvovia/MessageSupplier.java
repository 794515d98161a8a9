/*
 * Builds the message for a graph element that is gone, formatting text only when get() is called.
 * Types 0 and 1 give the node message, and any other type the edge message.
 */
package valvovia;

import com.google.common.base.Supplier;

public final class MessageSupplier implements Supplier {

    public final int type;
    public final Object element;

    public MessageSupplier(Object element, int type) {
        this.type = type;
        this.element = element;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        switch (type) {
            case 0:
                // %s uses the element's string form, so element "a" gives "Node a that was used…",
                // and a null element prints "null".
                return String.format("Node %s that was used to generate this set is no longer in the graph.", element);
            case 1:
                return String.format("Node %s that was used to generate this set is no longer in the graph.", element);
            default:
                return String.format("Edge %s that was used to generate this set is no longer in the graph.", element);
        }
    }
}
