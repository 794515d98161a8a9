/*
 * Draws the content under an empty-state action: a spacer sized from the theme, then a flat button
 * wired to the stored click callback when button text is present. It is invoked with a Composer
 * and an Integer of change flags, and may skip all drawing on recomposition.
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

public final class EmptyStatePrimaryButtonContent implements Function2 {
    public final String buttonText;
    public final Function0 onClick;

    public EmptyStatePrimaryButtonContent(String str, Function0 function0) {
        this.buttonText = str;
        this.onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Flags of 6 give 6 & 3 = 2, so if the composer also reports skipping, the group is
        // skipped and nothing is redrawn; flags of 3, or any value whose low bits differ from 2,
        // draw normally.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(467401124, intValue, -1, "ru.evtatia.sdk.guiCompose.views.emptystates.EmptyStateLargeView.<anonymous> (EmptyStateLargeView.kt:43)");
            }
            SpacerKt.Spacer(SizeKt.height_3ABfNKs(Modifier.Companion_2, YooTheme.INSTANCE.getDimens(composer, 6).getSpaceM_D9Ej5fM()), composer, 0);
            String text = this.buttonText;
            // With null text only the spacer is emitted.
            if (text != null) {
                ButtonsKt.FlatButtonView(text, null, false, this.onClick, composer, 0, 6);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
