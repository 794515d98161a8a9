/*
 * Captures the arguments of one AtomText call so that invoking it with a Composer repeats the
 * call. invoke casts the Composer, unboxes the Integer argument, sets bit 0 of the saved changed
 * mask and normalizes it with RecomposeScopeImplKt.updateChangedFlags, then passes changedFlags
 * through untouched as the final argument.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.style.TextAlign;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.premier.composeatomic.atomicdesign.atoms.texts.AtomTextKt;

public final class AtomTextComposable implements Function2 {
    public final Modifier modifier;
    public final AnnotatedString text;
    public final int maxLines;
    public final int minLines;
    /**
     * Overflow is held as the plain int form that AtomText_WQIOkjk takes, not as an object.
     */
    public final int overflow;
    /**
     * textAlign and color are boxed objects, so either is passed on as null if the caller supplied
     * null.
     */
    public final TextAlign textAlign;
    public final Color color;
    public final Function1 onTextLayout;
    public final int changed;
    public final int changedFlags;

    public AtomTextComposable(Modifier modifier, AnnotatedString text, int maxLines, int minLines, int overflow, TextAlign textAlign, Color color, Function1 onTextLayout, int changed, int changedFlags) {
        this.modifier = modifier;
        this.text = text;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.overflow = overflow;
        this.textAlign = textAlign;
        this.color = color;
        this.onTextLayout = onTextLayout;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        AtomTextKt.AtomText_WQIOkjk(this.modifier, this.text, this.maxLines, this.minLines, this.overflow, this.textAlign, this.color, this.onTextLayout, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedFlags);
        return Unit.INSTANCE;
    }
}
