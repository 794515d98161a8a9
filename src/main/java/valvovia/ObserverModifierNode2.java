/*
 * Ties a callback's registration to the node's attachment. Attaching passes the node's dispatch
 * target to the callback, and detaching passes null, so the callback holds the target only while
 * the node is attached.
 */
package valvovia;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

public final class ObserverModifierNode2 extends Modifier.Node {

    public Function1 callback;

    public final DispatchLambda3 target = new DispatchLambda3(this, 5);

    public ObserverModifierNode2(CallbackHolder callbackHolder) {
        this.callback = callbackHolder;
    }

    @Override // androidx.compose.ui.Modifier.Node
    public final void onAttach() {
        this.callback.invoke(this.target);
    }

    @Override // androidx.compose.ui.Modifier.Node
    public final void onDetach() {
        this.callback.invoke(null);
    }
}
