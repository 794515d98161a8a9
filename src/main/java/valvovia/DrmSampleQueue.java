/*
 * Sample queue that rewrites each upstream Format before the base SampleQueue sees it, swapping in
 * replacement DRM init data and dropping one timestamp PRIV frame from the metadata. The public
 * drmInitData field, when set, takes priority over the format's own DRM data, and drmInitDataMap
 * can then replace the chosen data per scheme type.
 */
package valvovia;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.PrivFrame;
import com.google.android.exoplayer2.source.SampleQueue;
import com.google.android.exoplayer2.upstream.Allocator;

import java.util.Map;

public final class DrmSampleQueue extends SampleQueue {
    public DrmInitData drmInitData;
    public final Map<String, DrmInitData> drmInitDataMap;

    public DrmSampleQueue(Allocator allocator, DrmSessionManager drmSessionManager,
            DrmSessionEventListener.EventDispatcher eventDispatcher, Map<String, DrmInitData> map) {
        super(allocator, drmSessionManager, eventDispatcher);
        this.drmInitDataMap = map;
    }

    /**
     * Removes only the first PrivFrame with the transport-stream-timestamp owner; with no match
     * the same Metadata instance comes back, and if that frame was the only entry the result is
     * null. Example: three entries with the match at index 1 copy index 0 to 0 and index 2 to 1.
     */
    private Metadata removePrivTransportStreamTimestampMetadata(Metadata metadata) {
        if (metadata == null) {
            return null;
        }
        int length = metadata.length();
        int i = 0;
        int removedIndex = -1;
        while (i < length) {
            Metadata.Entry entry = metadata.get(i);
            if ((entry instanceof PrivFrame) && "com.apple.streaming.transportStreamTimestamp".equals(((PrivFrame) entry).owner)) {
                removedIndex = i;
                break;
            }
            i++;
        }
        if (removedIndex == -1) {
            return metadata;
        }
        if (length == 1) {
            return null;
        }
        Metadata.Entry[] entryArr = new Metadata.Entry[(length - 1)];
        for (i = 0; i < length; i++) {
            if (i != removedIndex) {
                entryArr[i < removedIndex ? i : i - 1] = metadata.get(i);
            }
        }
        return new Metadata(entryArr);
    }

    @Override
    public final Format getAdjustedUpstreamFormat(Format format) {
        DrmInitData drmInitData = this.drmInitData;
        if (drmInitData == null) {
            drmInitData = format.drmInitData;
        }
        if (drmInitData != null) {
            // A map entry for the scheme type wins over both sources; with no entry the chosen
            // data stays.
            DrmInitData mappedDrmInitData = this.drmInitDataMap.get(drmInitData.schemeType);
            if (mappedDrmInitData != null) {
                drmInitData = mappedDrmInitData;
            }
        }
        Metadata metadata = format.metadata;
        if (metadata != null) {
            metadata = removePrivTransportStreamTimestampMetadata(metadata);
        }
        // Reference comparison: the format is rebuilt only when either value was actually
        // replaced, otherwise the original instance passes through to the base class.
        if (drmInitData != format.drmInitData || metadata != format.metadata) {
            format = format.buildUpon().setDrmInitData(drmInitData).setMetadata(metadata).build();
        }
        return super.getAdjustedUpstreamFormat(format);
    }
}
