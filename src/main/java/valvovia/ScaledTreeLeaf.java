/*
 * Leaf node whose command name is "stop" and whose child list is always empty. Visiting it does
 * nothing.
 */
package valvovia;

import java.util.Collections;
import java.util.List;

public final class ScaledTreeLeaf extends ContentBase implements ChildrenProvider {
    public Float scale;

    @Override
    public final void visit(NodeVisitor2 visitor) {
    }

    @Override
    public final String getCommandName() {
        return "stop";
    }

    @Override
    public final List getChildren() {
        // The shared immutable empty list; any attempt to add to it throws
        // UnsupportedOperationException.
        return Collections.EMPTY_LIST;
    }
}
