/*
 * Supplies the popup dialog body under a colored ripple theme. invoke first decides whether to
 * skip: when the low two bits of its integer argument equal 2 and the Composer reports it may
 * skip, the group is skipped. Otherwise it wraps a new PopupDialogContent, built from all twelve
 * captured values, in a remembered composable lambda and hands that to RippleTheme. The
 * ScrollState and both MutableState fields are passed by reference, so the inner content shares
 * the same state objects the caller holds.
 */
package ru.evtatia.sdk.guiCompose.views.dialogs;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.guiCompose.theme.RippleThemeKt;
import ru.evtatia.sdk.guiCompose.theme.RippleType;

public final class PopupDialogContentLambda implements Function2 {
    public final Modifier modifier;
    public final float paddingStart;
    public final float paddingTop;
    public final float paddingEnd;
    public final ScrollState scrollState;
    public final MutableState expandedState;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final PopupContent content;
    public final Function0 onClose;
    public final MutableState offsetState;
    public final Function0 onAction;

    public PopupDialogContentLambda(Modifier modifier, float paddingStart, float paddingTop, float paddingEnd, ScrollState scrollState, MutableState expandedState, Function0 onDismiss, Function0 onConfirm, PopupContent content, Function0 onClose, MutableState offsetState, Function0 onAction) {
        this.modifier = modifier;
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingEnd = paddingEnd;
        this.scrollState = scrollState;
        this.expandedState = expandedState;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.content = content;
        this.onClose = onClose;
        this.offsetState = offsetState;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) flags).intValue();
        // For example, flags 2 with a skipping Composer goes to skipToGroupEnd. Flags 0, 1 or 3
        // always compose, and so does 2 when the Composer is not skipping.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(827202671, intValue, -1, "ru.evtatia.sdk.guiCompose.views.dialogs.PopupDialog.<anonymous> (PopupDialog.kt:142)");
            }
            RippleType rippleType = RippleType.Colored;
            // rememberComposableLambda keeps one lambda instance for this key at this call site
            // and updates its block on each pass. The content therefore sees the latest captured
            // values without the lambda changing identity.
            ComposableLambda rememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(248249692, true, new PopupDialogContent(this.modifier, this.paddingStart, this.paddingTop, this.paddingEnd, this.scrollState, this.expandedState, this.onDismiss, this.onConfirm, this.content, this.onClose, this.offsetState, this.onAction), composer, 54);
            // RippleType.Colored is fixed here, so callers cannot choose another ripple style
            // through this class.
            RippleThemeKt.RippleTheme(rippleType, (Function2) rememberComposableLambda, composer, 54, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
