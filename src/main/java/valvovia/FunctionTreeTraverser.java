/*
 * Guava tree traverser whose children for a node are whatever the stored function returns for that
 * node.
 */
package valvovia;

import com.google.common.base.Function;
import com.google.common.collect.TreeTraverser;

public final class FunctionTreeTraverser extends TreeTraverser {
    public final Function function;

    public FunctionTreeTraverser(Function function) {
        this.function = function;
    }

    @Override // com.google.common.collect.TreeTraverser
    public final Iterable children(Object obj) {
        // The result is cast to Iterable without a check. A non-Iterable result throws
        // ClassCastException, and a null result is returned as null.
        Object children = this.function.apply(obj);
        return (Iterable) children;
    }
}
