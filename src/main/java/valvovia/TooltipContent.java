/*
 * Replays a call to BaseTooltipKt.renderTooltipContent whenever it is invoked with a Composer. All
 * twelve tooltip arguments and two change masks are captured at construction and never reassigned.
 * The three MutableState fields are passed on as the same objects, so any state the callee writes
 * is shared with whoever created them.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import one.premier.ui_core.tooltip.BaseTooltipKt;
import one.premier.ui_core.tooltip.TooltipColors;
import one.premier.ui_core.tooltip.TooltipPositionProvider;
import one.premier.ui_core.tooltip.TooltipTailIcon;
import one.premier.ui_core.tooltip.TooltipTokens;

public final class TooltipContent implements Function2 {
    public final boolean firstFlag;
    public final TooltipTokens tokens;
    public final TooltipColors colors;
    public final TooltipTailIcon tailIcon;
    public final TooltipPositionProvider positionProvider;
    public final boolean secondFlag;
    public final MutableState expandedState;
    public final MutableState hoverState;
    public final MutableState pressedState;
    /**
     * Float passed through unchanged as the tenth argument.
     */
    public final float dimension;
    public final Function3 content;
    public final Function0 onDismiss;
    /**
     * First change mask; invoke ORs 1 into it before updateChangedFlags, e.g. 4 goes in as 5.
     */
    public final int changed;
    /**
     * Second change mask, which gets no extra bit, e.g. 4 goes in as 4.
     */
    public final int changed1;

    public TooltipContent(boolean firstFlag, TooltipTokens tokens, TooltipColors colors, TooltipTailIcon tailIcon, TooltipPositionProvider positionProvider, boolean secondFlag, MutableState expandedState, MutableState hoverState, MutableState pressedState, float dimension, Function3 content, Function0 onDismiss, int changed, int changed1) {
        this.firstFlag = firstFlag;
        this.tokens = tokens;
        this.colors = colors;
        this.tailIcon = tailIcon;
        this.positionProvider = positionProvider;
        this.secondFlag = secondFlag;
        this.expandedState = expandedState;
        this.hoverState = hoverState;
        this.pressedState = pressedState;
        this.dimension = dimension;
        this.content = content;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only cast, never read, and both masks are recomputed from the
        // stored fields on every invoke.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // Arguments follow the constructor order, then come the composer and both masks.
        BaseTooltipKt.renderTooltipContent(this.firstFlag, this.tokens, this.colors, this.tailIcon, this.positionProvider, this.secondFlag, this.expandedState, this.hoverState, this.pressedState, this.dimension, this.content, this.onDismiss, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
