package valvovia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import ru.welsavia.channelone.tv1player.ui.ValvoroTVPlayerViewModel;

/**
 * Holds a suspended initEpgProvider call's state. savedModel keeps the view model across
 * suspension.
 */
public final class PlayerModelContinuation extends ContinuationImpl {
    public ValvoroTVPlayerViewModel savedModel;
    public Object result;
    public int label;
    public final ValvoroTVPlayerViewModel viewModel;

    public PlayerModelContinuation(ValvoroTVPlayerViewModel valvoroTVPlayerViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = valvoroTVPlayerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells initEpgProvider this continuation is being resumed rather
        // than passed by a caller.
        this.label |= 0x80000000;
        return this.viewModel.initEpgProvider(null, this);
    }
}
