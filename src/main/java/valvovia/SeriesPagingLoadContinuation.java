/*
 * Continuation for SeriesVideoPagingSource.load. Resuming it stores the result, sets the high bit
 * of label and calls load again with null params and this object, so the suspended load continues
 * from the state kept in these fields.
 */
package valvovia;

import gpm.tnt_premier.features.video.businesslayer.sources.SeriesVideoPagingSource;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SeriesPagingLoadContinuation extends ContinuationImpl {
    public Object params;
    public Integer page;
    public Object result;
    public int label;
    public final SeriesVideoPagingSource source;

    public SeriesPagingLoadContinuation(SeriesVideoPagingSource source, Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return source.load(null, this);
    }
}
