/*
 * SequenceableLoader that forwards every loading call unchanged to a single delegate while
 * carrying an immutable list alongside it. None of the overridden methods read the list: buffered
 * and next-load positions, loading state and buffer re-evaluation all come from the delegate.
 */
package valvovia;

import androidx.media3.exoplayer.LoadingInfo;
import androidx.media3.exoplayer.source.SequenceableLoader;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class CompositeLoader implements SequenceableLoader {

    public final ImmutableList streams;
    public final SequenceableLoader delegate;

    public CompositeLoader(SequenceableLoader sequenceableLoader, List list) {
        this.delegate = sequenceableLoader;
        // ImmutableList.copyOf takes a snapshot, so later changes to the caller's list are not
        // seen here, and a null element in the list makes the constructor throw.
        this.streams = ImmutableList.copyOf(list);
    }

    @Override
    public final boolean continueLoading(LoadingInfo loadingInfo) {
        return this.delegate.continueLoading(loadingInfo);
    }

    @Override
    public final long getBufferedPositionUs() {
        return this.delegate.getBufferedPositionUs();
    }

    @Override
    public final long getNextLoadPositionUs() {
        return this.delegate.getNextLoadPositionUs();
    }

    @Override
    public final boolean isLoading() {
        return this.delegate.isLoading();
    }

    @Override
    public final void reevaluateBuffer(long positionUs) {
        this.delegate.reevaluateBuffer(positionUs);
    }
}
