/*
 * Holds the start and end offsets of one ranged URL request.
 */
package com.huawei.sqm;

/**
 * 每次请求url的range区间
 */
public class DownloadNode {

    public long rangeStart;
    public long rangeEnd;

    public DownloadNode(long start, long end) {
        super();
        this.rangeStart = start;
        this.rangeEnd = end;
    }

};
