/*
 * A single shared LazyGridItemSpanScope whose two span limits come from mutable static fields.
 * Every user of INSTANCE sees whatever values were last assigned there.
 */
package valvovia;

import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;

public final class LazyGridSpanScope implements LazyGridItemSpanScope {

    /**
     * Both statics start at 0 until assigned.
     */
    public static int maxCurrentLineSpan;
    public static int maxLineSpan;

    public static final LazyGridSpanScope INSTANCE = new LazyGridSpanScope();

    @Override // androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
    public final int getMaxCurrentLineSpan() {
        return maxCurrentLineSpan;
    }

    @Override // androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
    public final int getMaxLineSpan() {
        return maxLineSpan;
    }
}
