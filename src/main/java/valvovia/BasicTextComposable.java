/*
 * Captures the arguments of one BasicText call so the Compose runtime can run it again. invoke
 * takes the composer as its first argument and the flags as its second. It then calls BasicText
 * with the stored text, modifier, style, layout callback, overflow, wrapping and line limit. The
 * stored changed mask, with bit 0 set, goes through updateChangedFlags, and defaultFlags is passed
 * through as stored.
 */
package valvovia;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BasicTextComposable implements Function2 {
    /**
     * Holds the changed mask from the original call; invoke ORs it with 1 before
     * updateChangedFlags adjusts it for the new run.
     */
    public final int changed;
    /**
     * Passed through to BasicText without change as its default-argument flags.
     */
    public final int defaultFlags;
    public final boolean softWrap;
    public final Modifier modifier;
    public final int overflow;
    public final Function1 onTextLayout;
    public final int maxLines;
    public final TextStyle style;
    public final String text;

    public BasicTextComposable(String text, Modifier modifier, TextStyle style, Function1 onTextLayout, int overflow, boolean softWrap, int maxLines, int changed, int defaultFlags) {
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.onTextLayout = onTextLayout;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // The adjusted mask is computed from the stored value, so each run starts from the same
        // base mask.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        BasicTextKt.BasicText_BpD7jsM(this.text, this.modifier, this.style, this.onTextLayout, this.overflow, this.softWrap, this.maxLines, composer, updateChangedFlags, this.defaultFlags);
        // The result is Unit because Function2 must return an Object.
        return Unit.INSTANCE;
    }
}
