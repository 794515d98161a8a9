/*
 * Captures the arguments of one call to a form heading or code cell and replays it when invoked
 * with a Composer and an Integer, as a Compose restart lambda. An integer variant chooses among
 * eleven targets: a confirm-code cell for 0, nine headline views from the default, large and small
 * sets for 1 to 9, and a primary small headline for any other value. Text, modifier, option,
 * change flags and default mask are stored once and forwarded to whichever target runs.
 */
package ru.evtatia.sdk.guiCompose.views.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.Regex;

import ru.evtatia.sdk.guiCompose.views.headlines.HeadlinesDefaultKt;
import ru.evtatia.sdk.guiCompose.views.headlines.HeadlinesLargeKt;
import ru.evtatia.sdk.guiCompose.views.headlines.HeadlinesSmallKt;

/**
 * Immutable after construction; each field is read only inside invoke.
 */
public final class FormHeadingComposable implements Function2 {
    // selects which composable is drawn
    public final int variant;
    public final String text;
    public final Modifier modifier;
    /**
     * Integer forwarded to the target, but at a different position: first for the code cell and
     * third for every headline.
     */
    public final int option;
    public final int changed;
    public final int defaults;

    /**
     * Full constructor; its parameter order puts the integers first and does not match the field
     * order, so callers must pass variant fourth.
     */
    public FormHeadingComposable(int option, int changed, int defaults, int variant, Modifier modifier, String text) {
        this.variant = variant;
        this.text = text;
        this.modifier = modifier;
        this.option = option;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Shorter constructor that always fixes variant to 0, so an instance built here only ever
     * draws the confirm-code cell.
     */
    public FormHeadingComposable(Modifier modifier, String text, int option, int changed, int defaults) {
        this.variant = 0;
        this.option = option;
        this.text = text;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Two fields are copied into locals that shadow them; the switch reads the remaining
        // fields directly.
        int variant = this.variant;
        int changed = this.changed;
        // Cases 1 to 4 call the default-size headlines, 5 to 8 the large ones and 9 the inverse
        // small one; a variant of 12 or -1 lands in default and draws the plain small headline.
        switch (variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                Regex codeRegex = ConfirmCodeInputViewKt.codeRegex;
                // changed | 1 sets bit 0 of the saved flags, so 8 becomes 9 before
                // updateChangedFlags; the Integer passed to invoke is read and discarded.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Here option goes first and text second, unlike every headline call below.
                ConfirmCodeInputViewKt.ConfirmCodeCellView(option, text, modifier, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Every headline case passes text, modifier and option in that order, with the
                // same adjusted flags and default mask.
                HeadlinesDefaultKt.HeadlinePrimaryInverseView(text, modifier, option, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                HeadlinesDefaultKt.HeadlineSecondaryInverseView(text, modifier, option, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                HeadlinesDefaultKt.HeadlinePrimaryView(text, modifier, option, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                HeadlinesDefaultKt.HeadlineSecondaryView(text, modifier, option, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                HeadlinesLargeKt.HeadlineSecondaryInverseLargeView(text, modifier, option, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                HeadlinesLargeKt.HeadlinePrimaryLargeView(text, modifier, option, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                HeadlinesLargeKt.HeadlinePrimaryInverseLargeView(text, modifier, option, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                HeadlinesLargeKt.HeadlineSecondaryLargeView(text, modifier, option, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                HeadlinesSmallKt.HeadlinePrimaryInverseSmallView(text, modifier, option, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            // Catches every value outside 0 to 9, so an unexpected variant draws a small headline
            // rather than failing.
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                HeadlinesSmallKt.HeadlinePrimarySmallView(text, modifier, option, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
