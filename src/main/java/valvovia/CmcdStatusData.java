/*
 * Immutable copy of the maximum requested throughput and custom data held by a CmcdStatus builder
 * at construction; later changes to that builder do not reach this object.
 */
package valvovia;

import com.google.android.exoplayer2.upstream.CmcdHeadersFactory$CmcdStatus$Builder;

public final class CmcdStatusData {
    public final String customData;
    public final int maxThroughputKbps;

    public CmcdStatusData( CmcdHeadersFactory$CmcdStatus$Builder cmcdHeadersFactory$CmcdStatus$Builder) {
        this.maxThroughputKbps = cmcdHeadersFactory$CmcdStatus$Builder.maximumRequestedThroughputKbps;
        this.customData = cmcdHeadersFactory$CmcdStatus$Builder.customData;
    }
}
