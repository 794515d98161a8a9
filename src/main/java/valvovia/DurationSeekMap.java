/*
 * Passes every seek-map call to the wrapped map except the duration, which is read from the
 * source's H field on every call, so a later change to H is seen.
 */
package valvovia;

import androidx.media3.extractor.ForwardingSeekMap;
import androidx.media3.extractor.SeekMap;

public final class DurationSeekMap extends ForwardingSeekMap {
    public final androidx.media3.exoplayer.source.p source;

    public DurationSeekMap(androidx.media3.exoplayer.source.p source, SeekMap seekMap) {
        super(seekMap);
        this.source = source;
    }

    @Override // androidx.media3.extractor.ForwardingSeekMap, androidx.media3.extractor.SeekMap
    public final long getDurationUs() {
        return this.source.H;
    }
}
