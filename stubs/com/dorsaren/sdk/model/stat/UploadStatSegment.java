// Stand-in for a piece of the Teleport P2P SDK (com.dorsaren.sdk), which no registry serves and the tree lacks:
// one segment sent to a peer: when, its outcome and its timings (an upload has no request part,
// unlike DownloadStatSegment).
package com.dorsaren.sdk.model.stat;

public class UploadStatSegment {
    private final long timestamp;
    private final Result result;
    private final Timings timings;

    public UploadStatSegment(long timestamp, Result result, Timings timings) {
        this.timestamp = timestamp;
        this.result = result;
        this.timings = timings;
    }

    public long getTimestamp() { return timestamp; }

    public Result getResult() { return result; }

    public Timings getTimings() { return timings; }

    @Override
    public String toString() {
        return "UploadStatSegment{timestamp=" + timestamp + ", result=" + result + ", timings=" + timings + '}';
    }
}
