/*
 * Composable body that renders a preview of a composable named by class and method, with an
 * argument array. Mode 0 wraps the content in a Material Scaffold and remembers one integer state
 * shared by its two slot lambdas. Mode 1 invokes the named composable directly through
 * ComposableInvoker. Both modes leave the group untouched when the composer lets them skip.
 */
package valvovia;

import androidx.compose.material.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.tooling.ComposableInvoker;
import androidx.compose.ui.tooling.PreviewActivity;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PreviewContentLambda2 implements Function2 {
    public final int mode;
    public final String className;
    public final String methodName;
    public final Object[] args;

    /**
     * The constructors differ only in parameter order, which selects the mode: class name first
     * gives mode 1, argument array first gives mode 0.
     */
    public PreviewContentLambda2(String className, String methodName, Object[] args) {
        this.mode = 1;
        this.className = className;
        this.methodName = methodName;
        this.args = args;
    }

    public PreviewContentLambda2(Object[] args, String className, String methodName) {
        this.mode = 0;
        this.args = args;
        this.className = className;
        this.methodName = methodName;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        int stable = PreviewActivity.$stable;
        int mode = this.mode;
        String methodName = this.methodName;
        String className = this.className;
        Object[] args = this.args;
        switch (mode) {
            case 0:
                // The low two bits equal 2 when no parameter changed. Example: a mask of 2 passes
                // false and 0, so the composer may skip to the group end; a mask of 0 or 3 passes
                // true and the body runs.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Start and end of the trace event are each guarded by isTraceInProgress,
                        // so an event is only opened and closed while tracing runs.
                        ComposerKt.traceEventStart(-861939235, intValue, -1, "androidx.compose.ui.tooling.PreviewActivity.setParameterizedContent.<anonymous> (PreviewActivity.android.kt:103)");
                    }
                    Object rememberedValue = composer.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    // The state is created only when the slot is empty on first composition and
                    // reused afterward, so both lambdas share one integer state starting at 0.
                    if (rememberedValue == companion.getEmpty()) {
                        rememberedValue = SnapshotIntStateKt.mutableIntStateOf(0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    MutableIntState mutableIntState = (MutableIntState) rememberedValue;
                    // The first remembered lambda fills a Function2 slot with the arguments and
                    // the state; the second, a Function3, also gets the class and method names.
                    ScaffoldKt.Scaffold_27mzLpw(null, null, null, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(958604965, true, new ComposeLambda4(9, args, mutableIntState), composer, 54), 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L, (Function3) ComposableLambdaKt.rememberComposableLambda(57310875, true, new ComposeLambdaSlot(3, className, methodName, args, mutableIntState), composer, 54), composer, 196608, 12582912, 131039);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1901447514, intValue, -1, "androidx.compose.ui.tooling.PreviewActivity.setParameterizedContent.<anonymous> (PreviewActivity.android.kt:128)");
                    }
                    // Arrays.copyOf hands the invoker a copy of the arguments rather than the
                    // stored array.
                    ComposableInvoker.INSTANCE.invokeComposable(className, methodName, composer, Arrays.copyOf(args, args.length));
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
