/*
 * Restart lambda for text composables. It captures every argument of a text call along with its
 * change and default masks, and on invoke replays that call with the given Composer. The variant
 * chooses the target: 0 calls Text_HuBE_U4 from ui_core, 1 the ui_mobile Text_uFKsnsE, and any
 * other value the ui_tv one. The two constructors take the same values in the parameter orders of
 * those targets; the first always sets variant 0.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.premier.ui_core.atoms.text.TextKt;

public final class TextComposable implements Function2 {
    /**
     * Chooses the replayed call: 0 for ui_core, 1 for ui_mobile, and any other value for ui_tv.
     */
    public final int variant;
    public final AnnotatedString $text;
    public final Modifier $modifier;
    public final TextStyle $style;
    /**
     * Held as the raw long of the text unit and passed on unchanged.
     */
    public final long $fontSize;
    public final boolean $softWrap;
    public final int $overflow;
    public final Map $inlineContent;
    public final int $maxLines;
    public final Function1 $onClick;
    public final int $minLines;
    public final int $textAlign;
    /**
     * The two change masks and the default mask are those the original call received; they are
     * reused so the replay skips and defaults the same parameters.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    /**
     * Parameter order follows the ui_core call, where style and font size come before the
     * modifier.
     */
    public TextComposable(AnnotatedString annotatedString, TextStyle textStyle, long fontSize, Modifier modifier, int overflow, boolean softWrap, int maxLines, int minLines, int textAlign, Map inlineContent, Function1 onClick, int changed, int changed1, int defaults) {
        this.variant = 0;
        this.$text = annotatedString;
        this.$style = textStyle;
        this.$fontSize = fontSize;
        this.$modifier = modifier;
        this.$overflow = overflow;
        this.$softWrap = softWrap;
        this.$maxLines = maxLines;
        this.$minLines = minLines;
        this.$textAlign = textAlign;
        this.$inlineContent = inlineContent;
        this.$onClick = onClick;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    /**
     * Parameter order follows the ui_mobile and ui_tv calls, where the modifier is second and
     * style follows textAlign. Passing variant 0 here would still route to ui_core.
     */
    public TextComposable(AnnotatedString annotatedString, Modifier modifier, long fontSize, int overflow, boolean softWrap, int maxLines, int minLines, int textAlign, TextStyle textStyle, Map inlineContent, Function1 onClick, int changed, int changed1, int defaults, int variant) {
        this.variant = variant;
        this.$text = annotatedString;
        this.$modifier = modifier;
        this.$fontSize = fontSize;
        this.$overflow = overflow;
        this.$softWrap = softWrap;
        this.$maxLines = maxLines;
        this.$minLines = minLines;
        this.$textAlign = textAlign;
        this.$style = textStyle;
        this.$inlineContent = inlineContent;
        this.$onClick = onClick;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the first mask gets bit 0, the force flag; a captured 0b110 becomes 0b111 before
        // conversion. The second mask is converted without forcing.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        // The default mask passes through untouched, so parameters that took defaults originally
        // take them again.
        int i2 = this.$$default;
        switch (this.variant) {
            case 0:
                TextKt.Text_HuBE_U4(this.$text, this.$style, this.$fontSize, this.$modifier, this.$overflow, this.$softWrap, this.$maxLines, this.$minLines, this.$textAlign, this.$inlineContent, this.$onClick, composer, updateChangedFlags, updateChangedFlags2, i2);
                break;
            case 1:
                one.premier.ui_mobile.atoms.text.TextKt.Text_uFKsnsE(this.$text,
                        this.$modifier, this.$fontSize, this.$overflow,
                        this.$softWrap, this.$maxLines, this.$minLines,
                        this.$textAlign, this.$style, this.$inlineContent,
                        this.$onClick, composer, updateChangedFlags,
                        updateChangedFlags2, i2);
                break;
            // Any variant other than 0 and 1 lands here.
            default:
                one.premier.ui_tv.atoms.text.TextKt.Text_uFKsnsE(this.$text,
                        this.$modifier, this.$fontSize, this.$overflow,
                        this.$softWrap, this.$maxLines, this.$minLines,
                        this.$textAlign, this.$style, this.$inlineContent,
                        this.$onClick, composer, updateChangedFlags,
                        updateChangedFlags2, i2);
        }
        return Unit.INSTANCE;
    }
}
