/*
 * Starts ad playback as a coroutine. On first run it logs the start and asks the ad sync object to
 * play an ad at the position held in the shared long reference, then finishes once playAd does.
 * label is 0 on first entry and 1 when resuming after playAd suspended.
 */
package valvovia;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import ru.welsavia.channelone.tv1player.ad.VtvAdSdkSync;
import ru.welsavia.channelone.tv1player.util.Loggi;

public final class PlayAdLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final VtvAdSdkSync adSync;
    /**
     * A shared Ref, so the position read is whatever element holds when the coroutine body starts,
     * not when this lambda was created.
     */
    public final Ref.LongRef playbackAdPosition;

    public PlayAdLambda(VtvAdSdkSync vtvAdSdkSync, Ref.LongRef longRef, Continuation continuation) {
        super(2, continuation);
        this.adSync = vtvAdSdkSync;
        this.playbackAdPosition = longRef;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        // create ignores the scope argument; only the continuation is used.
        return ((PlayAdLambda) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per run, sharing the same ad sync object and position reference.
        return new PlayAdLambda(this.adSync, this.playbackAdPosition, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                Loggi.INSTANCE.i("PlayerAdManager", "AdInjection start playing");
                Long position = Boxing.boxLong(this.playbackAdPosition.element);
                // Set before playAd so that a suspended call resumes in case 1 rather than playing
                // again.
                this.label = 1;
                if (this.adSync.playAd(position, this) == coroutine_suspended) {
                    return coroutine_suspended;
                }
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
