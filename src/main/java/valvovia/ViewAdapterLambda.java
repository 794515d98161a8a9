/*
 * Supplies composable content for two preview setups, chosen by kind. Kind 0 renders
 * BottomControlsKt.Preview from a captured media session player, text, long value, shape, modifier
 * and callback, using flags as its changed mask. Kind 1 is a restartable group that registers a
 * side effect and passes ComposeViewAdapter.a a remembered lambda wrapping PreviewContentLambda,
 * built from the captured texts, class, flags and value.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.tooling.ComposeViewAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.premier.features.player.controls.BottomControlsKt;

import ru.renritec.player.mediasession.MediaSessionPlayer;

public final class ViewAdapterLambda implements Function2 {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final String text;
    public final Object tertiary;
    public final Object extra;
    public final int flags;
    /**
     * Long forwarded as-is: the third Preview argument for kind 0 and the last
     * PreviewContentLambda argument for kind 1.
     */
    public final long value;

    public ViewAdapterLambda(MediaSessionPlayer mediaSessionPlayer, String text, long value, Shape shape, Modifier modifier, Function1 function1, int flags) {
        this.kind = 0;
        this.primary = mediaSessionPlayer;
        this.text = text;
        this.value = value;
        this.secondary = shape;
        this.tertiary = modifier;
        this.extra = function1;
        this.flags = flags;
    }

    public ViewAdapterLambda(Function0 function0, ComposeViewAdapter composeViewAdapter, String text, String otherText, Class type, int flags, long value) {
        this.kind = 1;
        this.primary = function0;
        this.secondary = composeViewAdapter;
        this.text = text;
        this.tertiary = otherText;
        this.extra = type;
        this.flags = flags;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                MediaSessionPlayer mediaSessionPlayer = (MediaSessionPlayer) this.primary;
                Shape shape = (Shape) this.secondary;
                Modifier modifier = (Modifier) this.tertiary;
                Function1 function1 = (Function1) this.extra;
                ((Integer) changedArg).intValue();
                // Preview receives the captured flags with the lowest bit set, not the changed
                // value passed to invoke.
                BottomControlsKt.Preview(mediaSessionPlayer, this.text, this.value, shape, modifier, function1, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            default:
                Composer composer = (Composer) composerArg;
                int changedFlags = ((Integer) changedArg).intValue();
                int stability = ComposeViewAdapter.$stable;
                // When the two low bits of changedFlags equal 2, the first argument is false, and
                // shouldExecute, also given bit 0, decides whether to run the body or skip to the
                // group end.
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    // Start and end are each guarded by isTraceInProgress, so a trace event is
                    // only opened and closed during tracing.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-658298446, changedFlags, -1, "androidx.compose.ui.tooling.ComposeViewAdapter.init.<anonymous> (ComposeViewAdapter.android.kt:465)");
                    }
                    // The captured Function0 runs as a SideEffect, after each composition of this
                    // group is applied.
                    EffectsKt.SideEffect((Function0) this.primary, composer, 0);
                    ComposeViewAdapter composeViewAdapter = (ComposeViewAdapter) this.secondary;
                    Class type = (Class) this.extra;
                    String otherText = (String) this.tertiary;
                    // The lambda is remembered under a fixed key with tracking on, so
                    // recompositions reuse one ComposableLambda instance; it carries text,
                    // otherText, type, flags, the adapter and value into PreviewContentLambda.
                    composeViewAdapter.a(composer, 6, ComposableLambdaKt.rememberComposableLambda(-1310372571, true, new PreviewContentLambda(this.text, otherText, type, this.flags, composeViewAdapter, this.value), composer, 54));
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
