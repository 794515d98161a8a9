/*
 * Resumes a suspended updateDownloadOfflineLicense call on PremierDownloadManager. invokeSuspend
 * stores the incoming result and sets the top bit of label. It then calls the method again with
 * null for both arguments, passing itself as the continuation.
 */
package valvovia;

import gpm.tnt_premier.features.downloads.impl.domain.facades.PremierDownloadManager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DownloadLicenseContinuation extends ContinuationImpl {
    public int label;
    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public Object savedFourth;
    public Object result;
    /**
     * The receiver that every resumed call runs on; it is fixed at construction.
     */
    public final PremierDownloadManager manager;

    public DownloadLicenseContinuation(PremierDownloadManager premierDownloadManager, Continuation continuation) {
        super(continuation);
        this.manager = premierDownloadManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.manager.updateDownloadOfflineLicense(null, null, this);
    }
}
