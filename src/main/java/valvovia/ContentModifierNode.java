/*
 * Modifier node that can delegate to other nodes and read composition locals, holding a publicly
 * settable two-argument content function.
 */
package valvovia;

import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;
import androidx.compose.ui.node.DelegatingNode;

import kotlin.jvm.functions.Function2;

public final class ContentModifierNode extends DelegatingNode implements CompositionLocalConsumerModifierNode {
    public Function2 content;
}
