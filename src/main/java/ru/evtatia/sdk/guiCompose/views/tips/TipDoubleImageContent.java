/*
 * Restart lambda for the two-image tip. It holds two slot composables, three colors, a ripple
 * type, click and long-click handlers, and three flag words, and replays them into
 * TipDoubleImage_DBILb68 when invoked. The two changed-flag words are handled differently before
 * the call, while the third is forwarded as stored.
 */
package ru.evtatia.sdk.guiCompose.views.tips;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.guiCompose.theme.RippleType;

public final class TipDoubleImageContent implements Function2<Composer, Integer, Unit> {
    final public String text;
    final public Modifier modifier;
    /**
     * The two slot composables are passed to the target in this order, so swapping them at
     * construction swaps them in the call.
     */
    final public Function2<? super Composer, ? super Integer, Unit> primaryContent;
    final public Function2<? super Composer, ? super Integer, Unit> secondaryContent;
    final public boolean isEnabled;
    final public boolean isSelected;
    final public long colorOne;
    final public long colorTwo;
    final public long colorThree;
    final public RippleType ripple;
    final public Function0<Unit> onClick;
    /**
     * Second handler, placed after onClick. Both have the same type, so their order is checked
     * only by position.
     */
    final public Function0<Unit> onLongClick;
    final public int changedFlags;
    /**
     * Second changed-flag word. Unlike changedFlags, it does not get its lowest bit set.
     */
    final public int changedFlagsNext;
    final public int extraFlags;

    public TipDoubleImageContent(String text, Modifier modifier, Function2<? super Composer, ? super Integer, Unit> primaryContent, Function2<? super Composer, ? super Integer, Unit> secondaryContent, boolean isEnabled, boolean isSelected, long colorOne, long colorTwo, long colorThree, RippleType ripple, Function0<Unit> onClick, Function0<Unit> onLongClick, int changedFlags, int changedFlagsNext, int extraFlags) {

        this.text = text;
        this.modifier = modifier;
        this.primaryContent = primaryContent;
        this.secondaryContent = secondaryContent;
        this.isEnabled = isEnabled;
        this.isSelected = isSelected;
        this.colorOne = colorOne;
        this.colorTwo = colorTwo;
        this.colorThree = colorThree;
        this.ripple = ripple;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changedFlags = changedFlags;
        this.changedFlagsNext = changedFlagsNext;
        this.extraFlags = extraFlags;
    }

    @Override
    public Unit invoke(Composer composer, Integer integer) {
        // Only the first word gets its lowest bit forced, so 8 becomes 9.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // This word goes through updateChangedFlags without the OR, so 8 stays whatever the
        // normalization returns for 8.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedFlagsNext);
        // The three long colors and the two Function0 handlers share types, so the compiler checks
        // nothing about their relative order.
        TipsKt.TipDoubleImage_DBILb68(text, modifier, primaryContent, secondaryContent, isEnabled, isSelected, colorOne, colorTwo, colorThree, ripple, onClick, onLongClick, composer, updateChangedFlags, updateChangedFlags2, extraFlags);
        return Unit.INSTANCE;
    }
}
