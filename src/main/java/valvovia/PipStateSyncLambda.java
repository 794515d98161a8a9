/*
 * Suspend block that copies the activity's current picture-in-picture state into the isInPipMode
 * Compose state, writing false when there is no activity. create builds a fresh instance holding
 * the same activity and state for a new continuation. invoke creates one and runs it immediately
 * with Unit as the result.
 */
package valvovia;

import android.app.Activity;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import one.premier.handheld.presentationlayer.compose.templates.channels.content.ChannelCardPlayerTemplate;

public final class PipStateSyncLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Activity activity;
    public final MutableState isInPipMode;

    public PipStateSyncLambda(Activity activity, MutableState isInPipMode, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.isInPipMode = isInPipMode;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new PipStateSyncLambda(activity, isInPipMode, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((PipStateSyncLambda) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // The body never suspends, so it finishes in a single step. throwOnFailure rethrows an
        // exception carried in by the resume value before any work is done.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(o);
        Activity activity = this.activity;
        boolean inPictureInPicture = false;
        if (activity != null) {
            inPictureInPicture = activity.isInPictureInPictureMode();
        }
        ChannelCardPlayerTemplate._access$Content$lambda$3(isInPipMode, inPictureInPicture);
        return Unit.INSTANCE;
    }
}
