/*
 * A single Function2 that dispatches on variant to six unrelated two-argument callbacks, each
 * treating the one captured object as a different type. Variant 0 resumes a captured
 * CancellableContinuationImpl when a user-settings result arrives. Variant 2 cancels a captured
 * Job when a future completes. Variants 1, 3, 4 and the default are composable bodies: they
 * receive a Composer and change flags, then emit or skip content, with trace events around the
 * body while tracing is on. Only variant 4 returns something other than Unit, namely the captured
 * WindowInsets.
 */
package valvovia;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.media3.cast.MediaRouteButtonKt;
import androidx.media3.cast.MediaRouteButtonState;

import gpm.tnt_premier.features.downloads.impl.domain.utils.ContinuationUtilsKt;
import gpm.tnt_premier.objects.account.profile.UserSettingsResponse;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt__StringsKt;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.ExceptionsKt;
import kotlinx.coroutines.Job;

import ru.renritec.player.ui.utils.dialog.PlayerDialogFragment;
import ru.renritec.player.ui.utils.dialog.PlayerDialogType;
import ru.renritec.player.ui.utils.dialog.PlayerDialogTypeKt;

public final class MultiActionLambda implements Function2 {

    public final int variant;
    /**
     * Cast to a different type in each branch, so pairing it with the wrong variant throws
     * ClassCastException.
     */
    public final Object captured;

    public MultiActionLambda(Object captured, int variant) {
        this.variant = variant;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int variant = this.variant;
        Object captured = this.captured;
        switch (variant) {
            case 0: {
                UserSettingsResponse userSettingsResponse = (UserSettingsResponse) first;
                Throwable throwable = (Throwable) second;
                // Neither the settings nor the throwable are examined; success and failure both
                // lead to the same resumeIfActive call with Unit.
                ContinuationUtilsKt.resumeIfActive((CancellableContinuationImpl) captured, Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) first;
                int intValue = ((Number) second).intValue();
                MutableState mutableState = (MutableState) captured;
                // The first argument is whether the low two flag bits differ from 2, and the
                // second is bit 0. For intValue 2 these are false and 0; for intValue 3 they are
                // true and 1.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-357881838, intValue, -1, "androidx.compose.material3.DateInputTextField.<anonymous> (DateInput.kt:215)");
                    }
                    // Text appears only when the string has a non-whitespace character. A blank
                    // value still opens and closes a replace group, under a different key, so the
                    // group structure stays balanced.
                    if (!StringsKt__StringsKt.isBlank((CharSequence) mutableState.getValue())) {
                        composer.startReplaceGroup(-327061465);
                        TextKt.Text_Nvy7gAk((String) mutableState.getValue(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    } else {
                        composer.startReplaceGroup(-1548950640);
                    }
                    // Closes whichever replace group the branch above opened.
                    composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Throwable throwable = (Throwable) second;
                Job job = (Job) captured;
                CancellationException cancellationException = null;
                // A null throwable leaves cancellationException null, so the job is cancelled
                // without an explicit cause.
                if (throwable != null) {
                    if (throwable instanceof CancellationException) {
                        cancellationException = (CancellationException) throwable;
                    }
                    // Job.cancel accepts only a CancellationException. Any other failure is
                    // wrapped in one with the original as its cause, while an existing
                    // CancellationException is used as is.
                    if (cancellationException == null) {
                        cancellationException = ExceptionsKt.CancellationException("CompletableFuture was completed exceptionally", throwable);
                    }
                }
                job.cancel(cancellationException);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) first;
                int intValue = ((Number) second).intValue();
                MediaRouteButtonState mediaRouteButtonState = (MediaRouteButtonState) captured;
                // The body runs unless the flags match the no-change pattern while the composer is
                // skipping. For example, intValue 2 with skipping true jumps to the group end.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2720718, intValue, -1, "androidx.media3.cast.MediaRouteButton.<anonymous>.<anonymous> (MediaRouteButton.kt:68)");
                    }
                    // A fixed 48 is passed as the last argument rather than a value derived from
                    // intValue.
                    MediaRouteButtonKt.a.invoke(mediaRouteButtonState, composer, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 4: {
                Composer composer = (Composer) first;
                int intValue = ((Number) second).intValue();
                // The replace group is opened before the trace section and closed after it. The
                // body between them only reads the captured insets, which become this branch's
                // result.
                composer.startReplaceGroup(-677688734);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-677688734, intValue, -1, "androidx.compose.material3.ModalBottomSheet.<anonymous> (ModalBottomSheet.android.kt:354)");
                }
                WindowInsets windowInsets = (WindowInsets) captured;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                return windowInsets;
            }
            default: {
                Composer composer = (Composer) first;
                int intValue = ((Number) second).intValue();
                PlayerDialogFragment playerDialogFragment = (PlayerDialogFragment) captured;
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(505997714, intValue, -1, "ru.renritec.player.ui.utils.dialog.PlayerDialogFragment.onCreateView.<anonymous>.<anonymous> (PlayerDialogFragment.kt:71)");
                    }
                    // Reading dialogTypeState.getValue below ties this body to that state, so a
                    // new dialog type makes it run again.
                    State dialogTypeState = SnapshotStateKt.collectAsState(playerDialogFragment.displayTypeState, null, composer, 0, 1);
                    State lifecycleState = SnapshotStateKt.collectAsState(playerDialogFragment.lifecycleState, null, composer, 0, 1);
                    // The current dialog type is provided to everything under the inner
                    // composable. That composable is built by TabContentWrapper with variant 8
                    // from the fragment and the collected lifecycle state, and remembered under
                    // key 909270226.
                    CompositionLocalKt.CompositionLocalProvider(PlayerDialogTypeKt.getLocalPlayerDialogType().provides((PlayerDialogType) dialogTypeState.getValue()), (Function2) ComposableLambdaKt.rememberComposableLambda(909270226, true, new TabContentWrapper(8, playerDialogFragment, lifecycleState), composer, 54), composer, ProvidedValue.$stable | 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
