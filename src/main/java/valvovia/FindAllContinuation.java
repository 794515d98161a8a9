/*
 * Resumes ByteChannelReader.findAll. invokeSuspend keeps the resumed result and sets label's top
 * bit. It then re-enters findAll on the stored reader with a null first argument and itself as the
 * continuation.
 */
package valvovia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FindAllContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ByteChannelReader reader;

    public FindAllContinuation(ByteChannelReader byteChannelReader, Continuation continuation) {
        super(continuation);
        this.reader = byteChannelReader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.reader.findAll(null, this);
    }
}
