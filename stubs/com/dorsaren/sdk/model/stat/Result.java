// Stand-in for a piece of the Teleport P2P SDK (com.dorsaren.sdk), which no registry serves and the tree lacks:
// the outcome part of a segment statistic, as StatSegmentFactory reads it from the page's
// "result" object (targetId is set only for segments from a peer).
package com.dorsaren.sdk.model.stat;

import com.dorsaren.sdk.events.Source;
import com.dorsaren.sdk.model.PeeringMode;

public class Result {
    private final String targetId;
    private final int waitTimeout;
    private final int flags;
    private final int downloadTimeout;
    private final int haves;
    private final String segmentId;
    private final boolean connected;
    // StatSegmentFactory always passes false here (no JSON key); what it marks is not known from the tree.
    private final boolean flag;
    private final int swarmSize;
    private final PeeringMode mode;
    private final int size;
    private final Source sourceId;

    public Result(String targetId, int waitTimeout, int flags, int downloadTimeout, int haves, String segmentId,
                  boolean connected, boolean flag, int swarmSize, PeeringMode mode, int size, Source sourceId) {
        this.targetId = targetId;
        this.waitTimeout = waitTimeout;
        this.flags = flags;
        this.downloadTimeout = downloadTimeout;
        this.haves = haves;
        this.segmentId = segmentId;
        this.connected = connected;
        this.flag = flag;
        this.swarmSize = swarmSize;
        this.mode = mode;
        this.size = size;
        this.sourceId = sourceId;
    }

    public String getTargetId() { return targetId; }

    public int getWaitTimeout() { return waitTimeout; }

    public int getFlags() { return flags; }

    public int getDownloadTimeout() { return downloadTimeout; }

    public int getHaves() { return haves; }

    public String getSegmentId() { return segmentId; }

    public boolean isConnected() { return connected; }

    public boolean getFlag() { return flag; }

    public int getSwarmSize() { return swarmSize; }

    public PeeringMode getMode() { return mode; }

    public int getSize() { return size; }

    public Source getSourceId() { return sourceId; }

    @Override
    public String toString() {
        return "Result{targetId='" + targetId + "', waitTimeout=" + waitTimeout + ", flags=" + flags
                + ", downloadTimeout=" + downloadTimeout + ", haves=" + haves + ", segmentId='" + segmentId
                + "', connected=" + connected + ", flag=" + flag + ", swarmSize=" + swarmSize
                + ", mode=" + mode + ", size=" + size + ", sourceId=" + sourceId + '}';
    }
}
