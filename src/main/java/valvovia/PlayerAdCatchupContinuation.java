/*
 * Holds the suspended state of PlayerAdManagerImpl.tryShowCatchupPauseRollSlot. The label and the
 * spilled fields keep its local values across suspension points. invokeSuspend re-enters that
 * method with this object so it continues from the saved label.
 */
package valvovia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import ru.welsavia.channelone.tv1player.ad.PlayerAdManagerImpl;

public final class PlayerAdCatchupContinuation extends ContinuationImpl {
    public int label;
    public PlayerAdManagerImpl spilledManager;
    public Object spilledObject;
    public Object spilledValue;
    public int spilledInt;
    public Object result;
    public final PlayerAdManagerImpl adManager;

    public PlayerAdCatchupContinuation(PlayerAdManagerImpl caller, Continuation continuation) {
        super(continuation);
        this.adManager = caller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        PlayerAdManagerImpl playerAdManagerImpl = this.adManager;
        this.result = result;
        // Setting the sign bit lets the re-entered method tell a resume from a fresh call, so it
        // reuses this continuation instead of wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        return playerAdManagerImpl.tryShowCatchupPauseRollSlot(this);
    }
}
