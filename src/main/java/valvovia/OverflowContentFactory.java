/*
 * Function1 that, given a FlowLayoutOverflowState, returns a composable lambda instance wrapping
 * an OverflowContent built from that state, the stored Function3 content and a variant number. The
 * kind picks both the fixed key passed to composableLambdaInstance and the variant. The mapping is
 * not the identity: it swaps pairs, so kinds 1 and 2 give variants 2 and 1, kinds 4 and 5 give 5
 * and 4, and kind 10 and all other values give 11 and 10.
 */
package valvovia;

import androidx.compose.foundation.layout.FlowLayoutOverflowState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class OverflowContentFactory implements Function1 {
    public final int kind;
    public final Function3 content;

    public OverflowContentFactory(int i, Function3 function3) {
        this.kind = i;
        this.content = function3;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Function3 content = this.content;
        // The argument is cast without a check, so any other type throws ClassCastException.
        FlowLayoutOverflowState flowLayoutOverflowState = (FlowLayoutOverflowState) obj;
        switch (kind) {
            case 0:
                // Each branch uses its own constant key and passes true as the tracked flag. The
                // key identifies this lambda to the Compose runtime, so keep each key paired with
                // its variant when editing.
                return ComposableLambdaKt.composableLambdaInstance(494662780, true, new OverflowContent(flowLayoutOverflowState, content, 0));
            case 1:
                return ComposableLambdaKt.composableLambdaInstance(1829455235, true, new OverflowContent(flowLayoutOverflowState, content, 2));
            case 2:
                return ComposableLambdaKt.composableLambdaInstance(-800948529, true, new OverflowContent(flowLayoutOverflowState, content, 1));
            case 3:
                return ComposableLambdaKt.composableLambdaInstance(1173882609, true, new OverflowContent(flowLayoutOverflowState, content, 3));
            case 4:
                return ComposableLambdaKt.composableLambdaInstance(2006590568, true, new OverflowContent(flowLayoutOverflowState, content, 5));
            case 5:
                return ComposableLambdaKt.composableLambdaInstance(-628801663, true, new OverflowContent(flowLayoutOverflowState, content, 4));
            case 6:
                return ComposableLambdaKt.composableLambdaInstance(-1176120337, true, new OverflowContent(flowLayoutOverflowState, content, 6));
            case 7:
                return ComposableLambdaKt.composableLambdaInstance(1455675245, true, new OverflowContent(flowLayoutOverflowState, content, 7));
            case 8:
                return ComposableLambdaKt.composableLambdaInstance(-892739916, true, new OverflowContent(flowLayoutOverflowState, content, 8));
            case 9:
                return ComposableLambdaKt.composableLambdaInstance(1742323353, true, new OverflowContent(flowLayoutOverflowState, content, 9));
            case 10:
                return ComposableLambdaKt.composableLambdaInstance(-1862526094, true, new OverflowContent(flowLayoutOverflowState, content, 11));
            default:
                return ComposableLambdaKt.composableLambdaInstance(-982932461, true, new OverflowContent(flowLayoutOverflowState, content, 10));
        }
    }
}
