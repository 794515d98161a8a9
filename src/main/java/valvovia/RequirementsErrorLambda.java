/*
 * Coroutine body that reports a playback requirements error for a video stub through the
 * dispatcher of the media item transition delegate. It first asks the delegate for a subscription
 * error, suspending if needed, and then prefers the error passed in at construction when that
 * error is non-null. If the player state already carries the same requirements error it stops;
 * otherwise it dispatches an ask-continue-to-play resume point update and then a
 * HandleRequirementsError action.
 */
package valvovia;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import one.premier.features.player.actions.Feature;
import one.premier.features.player.actions.UpdateAction;
import one.premier.features.player.data.PlaybackModel;
import one.premier.features.player.data.PlayerState;
import one.premier.features.player.data.errors.PlayerRequirementsError;
import one.premier.features.player.middlewares.delegates.feature.MediaItemTransitionDelegate;
import one.premier.features.player.plugins.content.VideoContent;
import one.premier.features.player.utils.PlayerStateUtilsKt;

public final class RequirementsErrorLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final MediaItemTransitionDelegate delegate;
    public final VideoContent.Stub stub;
    public final PlaybackModel model;
    public final PlayerRequirementsError requirementsError;

    public RequirementsErrorLambda(MediaItemTransitionDelegate mediaItemTransitionDelegate, VideoContent.Stub stub, PlaybackModel playbackModel, PlayerRequirementsError playerRequirementsError, Continuation continuation) {
        super(2, continuation);
        this.delegate = mediaItemTransitionDelegate;
        this.stub = stub;
        this.model = playbackModel;
        this.requirementsError = playerRequirementsError;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RequirementsErrorLambda(this.delegate, this.stub, this.model, this.requirementsError, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RequirementsErrorLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        int label = this.label;
        MediaItemTransitionDelegate mediaItemTransitionDelegate = this.delegate;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            // label moves to 1 before the suspending lookup, so a resume continues at the shared
            // tail with the lookup result in obj and the lookup does not run again.
            this.label = 1;
            obj = MediaItemTransitionDelegate._access$getSubscriptionError(mediaItemTransitionDelegate, this.stub, this.model, this);
            if (obj == coroutineSuspended) {
                return coroutineSuspended;
            }
        }
        // Both paths arrive here with obj holding the lookup result: either the direct return on
        // the first run or the value resumed on label 1.
        PlayerRequirementsError subscriptionError = (PlayerRequirementsError) obj;
        PlayerRequirementsError playerRequirementsError = this.requirementsError;
        // A supplied error always wins, even though the lookup has already run; for example, a
        // non-null requirementsError is used whatever the subscription lookup returned.
        if (playerRequirementsError != null) {
            subscriptionError = playerRequirementsError;
        }
        // Returning early when the state already holds an equal error keeps the same error from
        // being dispatched a second time.
        if (PlayerStateUtilsKt.hasSameRequirementsError((PlayerState) mediaItemTransitionDelegate.stateProvider.invoke(), subscriptionError)) {
            return Unit.INSTANCE;
        }
        mediaItemTransitionDelegate.getDispatcher().dispatch(new UpdateAction.UpdateResumePointState.UpdateAskContinueToPlay(true));
        mediaItemTransitionDelegate.getDispatcher().dispatch(new Feature.HandleRequirementsError(subscriptionError));
        return Unit.INSTANCE;
    }
}
