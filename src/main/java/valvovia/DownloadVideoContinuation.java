/*
 * Holds the suspended state of startDownloadVideo in PlayerDownloadManagerImpl. The saved fields
 * keep that method's locals, its DownloadHelper, retry flag and attempt index across suspension
 * points. When the awaited work completes, invokeSuspend re-enters the method with this object.
 */
package valvovia;

import androidx.media3.exoplayer.offline.DownloadHelper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import ru.renritec.player.offline.core.PlayerDownloadException;
import ru.renritec.player.offline.impls.manager.PlayerDownloadManagerImpl;

public final class DownloadVideoContinuation extends ContinuationImpl {
    public final PlayerDownloadManagerImpl manager;
    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public Object savedFourth;
    public Object savedFifth;
    public Object savedSixth;
    public DownloadHelper downloadHelper;
    public boolean isRetry;
    public int attemptIndex;
    public Object result;
    public int continuationFlags;

    public DownloadVideoContinuation(PlayerDownloadManagerImpl playerDownloadManagerImpl, Continuation completion) {
        super(completion);
        this.manager = playerDownloadManagerImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws PlayerDownloadException {
        this.result = obj;
        // Setting the sign bit marks the call as a resumption, so startDownloadVideo reads its
        // state from this object's fields rather than from the null, false and zero arguments.
        this.continuationFlags |= Integer.MIN_VALUE;
        return this.manager.startDownloadVideo(null, null, null, null, false, false, 0, null, this);
    }
}
