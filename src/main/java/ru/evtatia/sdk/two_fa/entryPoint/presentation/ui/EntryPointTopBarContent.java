/*
 * Supplies top bar content as a composable lambda for either the entry point screen or the phone
 * call screen, chosen by the selector. The back callback is forwarded to the bar in both cases.
 * Each branch follows the same pattern: check whether the group may be skipped, record a trace
 * event around the drawing when tracing is on, then return Unit.
 */
package ru.evtatia.sdk.two_fa.entryPoint.presentation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.guiCompose.views.topbar.TopBarKt;
import ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallScreenKt;

public final class EntryPointTopBarContent implements Function2 {
    // 0 draws the entry point top bar, otherwise the phone call top bar
    public final int selector;
    public final Function0 onBack;

    public EntryPointTopBarContent(Function0 function0, int selector) {
        this.selector = selector;
        this.onBack = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // When the low two bits of the change mask equal 2 and the composer allows
                // skipping, the earlier output is kept and nothing is redrawn. For example, a mask
                // of 6 gives 6 & 3 = 2 and skips, while 1 gives 1 and draws.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Trace start and end are each called only while tracing is active, and they
                    // must stay paired around the draw call.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-140909996, intValue, -1, "ru.evtatia.sdk.two_fa.entryPoint.presentation.ui.EntryPointScreen.<anonymous> (EntryPointScreen.kt:38)");
                    }
                    // Only the back callback gets a value here, and the nulls and zeros fill the
                    // bar's remaining parameters.
                    TopBarKt.TopBarDefault_wqdebIU_2(null, null, null, this.onBack, null, null, 0L, 0L, false, composer, 0, 503);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer topBarComposer = (Composer) obj;
                int topBarChanged = ((Number) obj2).intValue();
                // Same skip rule as the first branch, applied to the phone call top bar.
                if ((topBarChanged & 3) == 2 && topBarComposer.getSkipping()) {
                    topBarComposer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(682902275, topBarChanged, -1, "ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallScreen.<anonymous> (PhoneCallScreen.kt:62)");
                    }
                    PhoneCallScreenKt.TopBar(this.onBack, topBarComposer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
