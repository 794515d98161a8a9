/*
 * Supplies a FlowRow overflow scope's counts lazily as boxed Integers, reading the scope's b field
 * on each invoke. Mode 0 gives the item count, and any other mode gives the number of items shown.
 */
package valvovia;

import androidx.compose.foundation.layout.FlowRowOverflowScopeImpl;

import kotlin.jvm.functions.Function0;

public final class ItemCountProvider
        implements Function0
{
    public ItemCountProvider(FlowRowOverflowScopeImpl flowRowOverflowScopeImpl,int i)
    {
        mode = i;
        scope = flowRowOverflowScopeImpl;
    }

    @Override
    public final Object invoke()
    {
        switch (mode)
        {
            case 0:
                return Integer.valueOf(scope.b.getItemCount$foundation_layout());
            default:
                return Integer.valueOf(scope.b.getItemShown$foundation_layout());
        }
    }

    public final int mode;
    public final FlowRowOverflowScopeImpl scope;
}
