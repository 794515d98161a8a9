/*
 * Coroutine body that collects the handler's current-player-info flow. Null values are dropped,
 * and every other value goes to a PlaybackServiceCollector built around the handler's
 * playbackService. The coroutine stays suspended while that collection runs and completes with
 * Unit when collection ends. label separates the first run from a resume.
 */
package valvovia;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import ru.renritec.player.mediasession.PlaybackService;
import ru.renritec.player.mediasession.multiple.MultiplePlayersCommandHandler;

public final class PlayerInfoCollector4 extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the first step and 1 once collection has started. Any other value on resume throws.
     */
    public int label;
    public final MultiplePlayersCommandHandler handler;

    public PlayerInfoCollector4(Continuation continuation, MultiplePlayersCommandHandler multiplePlayersCommandHandler) {
        super(2, continuation);
        this.handler = multiplePlayersCommandHandler;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start builds a fresh instance with the same handler, so runs never share a label.
        // The scope argument is ignored.
        return new PlayerInfoCollector4(continuation, this.handler);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlayerInfoCollector4) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                // Only labels 0 and 1 are valid entry points.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            // Resuming at label 1 means collection has ended. A failed result is rethrown;
            // otherwise the coroutine returns Unit.
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            MultiplePlayersCommandHandler multiplePlayersCommandHandler = this.handler;
            // Nulls emitted by getCurrentPlayerInfo never reach the collector.
            Flow filterNotNull = FlowKt.filterNotNull(
                    MultiplePlayersCommandHandler._access$getPlayer(multiplePlayersCommandHandler).getCurrentPlayerInfo());
            PlaybackService playbackService = multiplePlayersCommandHandler.playbackService;
            PlaybackServiceCollector playbackServiceCollector = new PlaybackServiceCollector(playbackService);
            // label is set before collect, so a resume after suspension enters the label-1 branch
            // instead of collecting again.
            this.label = 1;
            // If collect suspends, the marker goes back to the caller and the coroutine continues
            // later through invokeSuspend.
            if (filterNotNull.collect(playbackServiceCollector, this) == coroutineSuspended) {
                return coroutineSuspended;
            }
        }
        return Unit.INSTANCE;
    }
}
