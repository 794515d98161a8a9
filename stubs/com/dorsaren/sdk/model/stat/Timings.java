// Stand-in for a piece of the Teleport P2P SDK (com.dorsaren.sdk), which no registry serves and the tree lacks:
// the timings part of a segment statistic, as StatSegmentFactory reads it from the page's
// "timings" object: the request start and the times to first byte, last byte, have, sent and finish.
package com.dorsaren.sdk.model.stat;

public class Timings {
    private final long reqStart;
    private final int ttfinish;
    private final int tthave;
    private final int ttlb;
    private final int ttsent;
    private final int ttfb;

    public Timings(long reqStart, int ttfinish, int tthave, int ttlb, int ttsent, int ttfb) {
        this.reqStart = reqStart;
        this.ttfinish = ttfinish;
        this.tthave = tthave;
        this.ttlb = ttlb;
        this.ttsent = ttsent;
        this.ttfb = ttfb;
    }

    public long getReqStart() { return reqStart; }

    public int getTtfinish() { return ttfinish; }

    public int getTthave() { return tthave; }

    public int getTtlb() { return ttlb; }

    public int getTtsent() { return ttsent; }

    public int getTtfb() { return ttfb; }

    @Override
    public String toString() {
        return "Timings{reqStart=" + reqStart + ", ttfinish=" + ttfinish + ", tthave=" + tthave
                + ", ttlb=" + ttlb + ", ttsent=" + ttsent + ", ttfb=" + ttfb + '}';
    }
}
