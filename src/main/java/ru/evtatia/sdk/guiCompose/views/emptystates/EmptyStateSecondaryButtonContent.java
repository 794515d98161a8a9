/*
 * Draws the content under a secondary empty-state action: a spacer using the theme's extra-large
 * spacing, then, if the text is not null, a secondary button that calls the stored callback. It
 * uses the same skip and trace handling as the flat-button content, differing only in the spacing
 * and the button drawn.
 */
package ru.evtatia.sdk.guiCompose.views.emptystates;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.guiCompose.theme.YooTheme;
import ru.evtatia.sdk.guiCompose.views.buttons.ButtonsKt;

public final class EmptyStateSecondaryButtonContent implements Function2 {
    public final String buttonText;
    public final Function0 onClick;

    public EmptyStateSecondaryButtonContent(String str, Function0 function0) {
        this.buttonText = str;
        this.onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The low two bits of the change flags decide skipping: only a value of 2, together with a
        // composer in skipping mode, jumps to the group end.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace events are opened and closed only while a trace is running, bracketing exactly
            // the drawing branch.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-638331450, intValue, -1, "ru.evtatia.sdk.guiCompose.views.emptystates.EmptyStateSecondaryLargeView.<anonymous> (EmptyStateLargeView.kt:70)");
            }
            SpacerKt.Spacer(SizeKt.height_3ABfNKs(Modifier.Companion_2, YooTheme.INSTANCE.getDimens(composer, 6).getSpaceXL_D9Ej5fM()), composer, 0);
            String text = this.buttonText;
            if (text != null) {
                ButtonsKt.SecondaryButtonView(text, null, false, false, this.onClick, composer, 0, 14);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
