/*
 * A two-argument function that does one of two subcompose jobs in the shared measure scope, chosen
 * by which constructor ran. Kind 0 composes the content of one flow line, keyed by its index. Kind
 * 1 composes one of up to two lambdas from the policy's k list and returns its first measurable.
 */
package valvovia;

import androidx.compose.foundation.layout.FlowLineInfo;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.SubcomposeMeasureScope;

import kotlin.Unit;
import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class FlowLineMeasurer implements Function2 {
    public final int kind;
    public final androidx.compose.foundation.layout.j_2 policy;
    public final SubcomposeMeasureScope scope;
    
    public FlowLineMeasurer(SubcomposeMeasureScope subcomposeMeasureScope, androidx.compose.foundation.layout.j_2 policy) {
        this.kind = 0;
        this.scope = subcomposeMeasureScope;
        this.policy = policy;
    }
    
    /**
     * Takes the same two fields as the other constructor; only the swapped argument order selects
     * kind 1.
     */
    public FlowLineMeasurer(androidx.compose.foundation.layout.j_2 wrapperPolicy, SubcomposeMeasureScope subcomposeMeasureScope) {
        this.kind = 1;
        this.policy = wrapperPolicy;
        this.scope = subcomposeMeasureScope;
    }
    
    @Override
    public final Object invoke(Object first, Object second) {
        switch(this.kind) {
            case 0:
                Integer index = (Integer) first;
                int lineIndex = index;
                FlowLineInfo flowLineInfo = (FlowLineInfo) second;
                androidx.compose.foundation.layout.j_2 measurePolicy = this.policy;
                // The line index is also the subcompose key, so each line keeps its own slot from
                // one measure pass to the next.
                ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(-195060736, true, new ComposeLambdaWrapper6(measurePolicy, lineIndex, flowLineInfo));
                return this.scope.subcompose(index, (Function2<? super Composer, ? super Integer, Unit>) (Function2) lambda);
            default:
                int isFirst = ((Boolean) first).booleanValue() ? 1 : 0;
                int count = (Integer) second;
                androidx.compose.foundation.layout.j_2 wrapperPolicy = this.policy;
                // 1 ^ isFirst maps true to index 0 and false to index 1. When k has no entry at
                // that index, the call returns null without composing anything.
                Function2 content = (Function2) CollectionsKt___CollectionsKt.getOrNull(wrapperPolicy.k, 1 ^ isFirst);
                if(content == null) {
                    return null;
                }
                // The key is the text of the flag, g and the count joined together, e.g. true, g
                // and 5 give "true" + g + "5". A different count gets its own slot.
                String s = "" + (isFirst != 0) + wrapperPolicy.g + count;
                // Only the first measurable is returned; an empty subcomposition gives null.
                return (Measurable) CollectionsKt___CollectionsKt.getOrNull(this.scope.subcompose(s, content), 0);
        }
    }
}
