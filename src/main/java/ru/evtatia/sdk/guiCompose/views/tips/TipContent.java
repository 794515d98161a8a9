/*
 * Restart lambda for a single tip. It stores every argument of Tip_Jjrt6t4, including the slot
 * content, three colors, ripple type and click handler, and replays them in the same order when
 * the runtime invokes it with a composer. Only the first flag word is adjusted on the way through.
 */
package ru.evtatia.sdk.guiCompose.views.tips;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.guiCompose.theme.RippleType;

public final class TipContent implements Function2<Composer, Integer, Unit> {
    final public String text;
    final public Modifier modifier;
    /**
     * Slot composable forwarded as is to the tip, and never called here.
     */
    final public Function2<? super Composer, ? super Integer, Unit> content;
    final public boolean isEnabled;
    final public boolean isSelected;
    final public long colorOne;
    final public long colorTwo;
    final public long colorThree;
    final public RippleType ripple;
    final public Function0<Unit> onClick;
    /**
     * Rewritten before each call, whereas extraFlags is forwarded exactly as captured.
     */
    final public int changedFlags;
    final public int extraFlags;

    public TipContent(String text, Modifier modifier, Function2<? super Composer, ? super Integer, Unit> content, boolean isEnabled, boolean isSelected, long colorOne, long colorTwo, long colorThree, RippleType ripple, Function0<Unit> onClick, int changedFlags, int extraFlags) {

        this.text = text;
        this.modifier = modifier;
        this.content = content;
        this.isEnabled = isEnabled;
        this.isSelected = isSelected;
        this.colorOne = colorOne;
        this.colorTwo = colorTwo;
        this.colorThree = colorThree;
        this.ripple = ripple;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public Unit invoke(Composer composer, Integer integer) {
        // The lowest bit is set and then normalized, so 2 becomes 3. The integer passed to this
        // call plays no part.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // The argument order must match the target's parameter list exactly, because the three
        // long colors share a type and a swapped pair would still compile.
        TipsKt.Tip_Jjrt6t4(text, modifier, content, isEnabled, isSelected, colorOne, colorTwo, colorThree, ripple, onClick, composer, updateChangedFlags, extraFlags);
        return Unit.INSTANCE;
    }
}
