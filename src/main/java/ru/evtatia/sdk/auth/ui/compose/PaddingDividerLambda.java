/*
 * Captures padding values and a list position so that a divider composable can be re-run; invoke
 * passes them, together with the supplied Composer and int, to recomposePaddingItemDivider.
 */
package ru.evtatia.sdk.auth.ui.compose;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class PaddingDividerLambda implements Function2 {
    public final float startPadding;
    public final float topPadding;
    public final float bottomPadding;
    public final int itemIndex;
    public final int itemCount;

    /**
     * Arguments arrive as start, index, count, top, bottom but are forwarded as start, top,
     * bottom, index, count.
     */
    public PaddingDividerLambda(float start, int itemIndex, int itemCount, float top, float bottom) {
        this.startPadding = start;
        this.topPadding = top;
        this.bottomPadding = bottom;
        this.itemIndex = itemIndex;
        this.itemCount = itemCount;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return PaddingItemDividerKt.recomposePaddingItemDivider(startPadding, topPadding, bottomPadding, itemIndex, itemCount, (Composer) p1, ((Integer) p2).intValue());
    }
}
