/*
 * Records one segment download as its URL, byte size and time taken. getSpeed derives a rate from
 * size and time through CalculateUtils.calculateMbs.
 */
package com.dorsaren.sdk.model;

import com.dorsaren.sdk.utils.CalculateUtils;

public class SegmentLoadStat {

    private final String url;

    private final long size;

    private final long time;

    public SegmentLoadStat(String url, long size, long time) {
        this.url = url;
        this.size = size;
        this.time = time;
    }

    /**
     * Speed is computed on each call rather than stored. The size may be -1 when
     * CdnSegmentLoadTask got no content length.
     */
    public float getSpeed() {
        return CalculateUtils.calculateMbs(size, time);
    }

    @Override
    public String toString() {
        return "SegmentLoadStat{" +
                "url='" + url + '\'' +
                ", size=" + size +
                ", time=" + time +
                '}';
    }

    public long getSize() {
        return size;
    }

    public long getTime() {
        return time;
    }

    public String getUrl() {
        return url;
    }
}
