/*
 * Holds the state of DownloadMetadataRepository.deleteMetaData while it is suspended: four untyped
 * slots and savedRepository keep its locals, and result and label track the resume point.
 * invokeSuspend stores the result, flags the sign bit of label, and calls deleteMetaData again on
 * the same repository with this continuation.
 */
package valvovia;

import gpm.tnt_premier.features.downloads.impl.data.database.DownloadMetadataRepository;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteMetadataContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public Object savedFourth;
    public DownloadMetadataRepository savedRepository;
    public final DownloadMetadataRepository repository;

    public DeleteMetadataContinuation(DownloadMetadataRepository downloadMetadataRepository, Continuation continuation) {
        super(continuation);
        this.repository = downloadMetadataRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.deleteMetaData(null, this);
    }
}
