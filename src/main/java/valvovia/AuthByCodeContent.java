/*
 * Composable body that, when the composer does not skip it, shows a collapsing toolbar titled with
 * $title. It fills the toolbar with a second composable lambda built from the other captured
 * values. Arguments arrive boxed, as a Composer and an Integer of change flags. The only state
 * kept across calls is the callback held in the composer's remembered slot. The trace start and
 * end calls run only while tracing is active, so they stay paired.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import gpm.tnt_premier.handheld.presentationlayer.components.pages.AuthByCodePage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import one.premier.composeatomic.mobile.widgets.CollapsingToolbarComponentKt;

public final class AuthByCodeContent implements Function2 {
    public final AuthByCodePage $page;
    public final long $background;
    public final String $footer;
    public final float $bottomPadding;
    public final String $hint;
    public final int $maxLines;
    public final String $subtitle;
    public final String $title;
    public final float $topPadding;
    public final long $foreground;

    public AuthByCodeContent(final String $title, final AuthByCodePage $page, final String $subtitle, final long $background, final long $foreground, final float $topPadding, final int $maxLines, final String $hint, final float $bottomPadding, final String $footer) {
        this.$title = $title;
        this.$page = $page;
        this.$subtitle = $subtitle;
        this.$background = $background;
        this.$foreground = $foreground;
        this.$topPadding = $topPadding;
        this.$maxLines = $maxLines;
        this.$hint = $hint;
        this.$bottomPadding = $bottomPadding;
        this.$footer = $footer;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer)composerArg;
        final int intValue = ((Integer)(Object)changedArg).intValue();
        final AuthByCodePage.Companion companion = AuthByCodePage.Companion;
        // The first argument is true unless the low two flag bits equal 2, and the second is the
        // lowest bit; for changedArg 2 that gives (false, 0), the case in which the composer may
        // skip, while 3 sets the lowest bit.
        if (composer.shouldExecute((intValue & 0x3) != 0x2, intValue & 0x1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1232102231, intValue, -1, "gpm.tnt_premier.handheld.presentationlayer.components.pages.AuthByCodePage.Content.<anonymous> (AuthByCodePage.kt:60)");
            }
            final AuthByCodePage page = this.$page;
            final boolean changedInstance = composer.changedInstance(page);
            final Object rememberedValue = composer.rememberedValue();
            Object callback;
            // The callback is rebuilt only when a different page instance arrives or the slot is
            // still empty, so later recompositions hand the toolbar the same Function0 object.
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                callback = new MethodReferenceFunction(page, 0);
                composer.updateRememberedValue(callback);
            }
            else {
                callback = rememberedValue;
            }
            final Function0 function0 = (Function0)callback;
            // Wraps the literal 38 as a Dp value for the toolbar's third argument.
            final float constructor_impl = androidx.compose.ui.unit.Dp.constructor_impl(38);
            CollapsingToolbarComponentKt.CollapsingToolbarComponent_TN_CM5M(this.$title, function0, constructor_impl, null, (Function3)ComposableLambdaKt.rememberComposableLambda(399707740, true, new AuthByCodeContentLambda(this.$subtitle, this.$background, this.$foreground, this.$topPadding, this.$page, this.$maxLines, this.$hint, this.$bottomPadding, this.$footer), composer, 54), composer, 24960, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        else {
            // Skipping keeps this group's previously emitted content in place instead of
            // re-running the body.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
