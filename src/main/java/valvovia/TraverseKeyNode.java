/*
 * A modifier node that holds a callback and reports the key stored in TraverseKeyHolder, so
 * traversals by that key can match nodes of this type.
 */
package valvovia;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.TraversableNode;

import kotlin.jvm.functions.Function1;

public final class TraverseKeyNode extends Modifier.Node implements TraversableNode {

    public Function1 callback;
    
    @Override
    public final Object getTraverseKey() {
        return TraverseKeyHolder.key;
    }
}
