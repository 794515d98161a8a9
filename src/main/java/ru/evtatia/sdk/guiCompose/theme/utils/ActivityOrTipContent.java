/*
 * Packs two composable lambdas into one Function2 and picks the body by kind. Kind 0 finds the
 * current Activity's window and remembers a StatusBarColorUpdater keyed on that window, the
 * theme's tint background color and the flag. It registers the updater as a SideEffect and then
 * hands the wrapped content lambda to ComposeNodeHelper. Kind 1 draws an IconValueView from the
 * stored text and flag. Both skip their group when the composer allows it.
 */
package ru.evtatia.sdk.guiCompose.theme.utils;

import android.app.Activity;
import android.view.Window;

import androidx.activity.compose.LocalActivityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import valvovia.ComposeNodeHelper;

import ru.evtatia.sdk.guiCompose.theme.YooTheme;
import ru.evtatia.sdk.guiCompose.views.icons.IconViewsKt;

// kind 0: activity compose view content, kind 1: tip value icon
public final class ActivityOrTipContent implements Function2 {
    /**
     * Only the constructors set this, to 1 for the text form and 0 for the content form. Any value
     * other than 0 takes the default branch.
     */
    public final int kind;
    /**
     * Holds the String for kind 1 or the Function2 content for kind 0. Invoke casts it according
     * to kind, so the two must match.
     */
    public final Object argument;
    /**
     * For kind 0 this is the dark-theme switch passed to the updater. For kind 1 it is the third
     * argument to IconValueView.
     */
    public final boolean flag;

    public ActivityOrTipContent(String text, boolean flag) {
        kind = 1;
        this.argument = text;
        this.flag = flag;
    }

    public ActivityOrTipContent(boolean flag, Function2 content) {
        kind = 0;
        this.flag = flag;
        this.argument = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Window window;
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-571496027, intValue, -1, "ru.evtatia.sdk.guiCompose.theme.utils.ActivityComposeView.<anonymous> (ActivityComposeView.kt:42)");
                    }
                    // If there is no activity, window stays null and the branch below throws
                    // IllegalStateException instead of composing the content.
                    Activity activity = (Activity) composer.consume(LocalActivityKt.getLocalActivity());
                    if (activity != null) {
                        window = activity.getWindow();
                    } else {
                        window = null;
                    }
                    if (window != null) {
                        int argb = ColorKt.toArgb_8_81llA(YooTheme.INSTANCE.getColors(composer, 6).getTheme().getTintBg_0d7_KjU());
                        composer.startReplaceGroup(1610370159);
                        boolean isDark = this.flag;
                        // This uses | rather than ||, so all three changed checks run and record
                        // their keys on every pass. Skipping one would leave its stored value
                        // stale.
                        boolean changed = composer.changedInstance(window) | composer.changed(argb) | composer.changed(isDark);
                        Object remembered = composer.rememberedValue();
                        // A new updater is built only when a key has changed or nothing is
                        // remembered yet. Otherwise the earlier instance is reused.
                        if (changed || remembered == Composer.Companion.getEmpty()) {
                            remembered = new StatusBarColorUpdater(window, argb, isDark);
                            composer.updateRememberedValue(remembered);
                        }
                        composer.endReplaceGroup();
                        // SideEffect runs the updater after each successful composition, so the
                        // bar colors follow changes to the theme or the flag.
                        EffectsKt.SideEffect((Function0) remembered, composer, 0);
                        // The trace section is closed here only when the helper returns true.
                        if (ComposeNodeHelper.invokeAndCheckTrace(composer, 0, (Function2) this.argument)) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        throw new IllegalStateException("Required value was null.");
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-694139736, intValue, -1, "ru.evtatia.sdk.guiCompose.views.tips.TipValueView.<anonymous>.<anonymous> (Tips.kt:222)");
                    }
                    IconViewsKt.IconValueView((String) this.argument, null, this.flag, composer, 0, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
