/*
 * Plain holder pairing a SegmentId with its segment URL and a quality id; only the quality id can
 * change after construction.
 */
package com.dorsaren.sdk.segments;

import java.net.URL;

public class SegmentMeta {
    private SegmentId segmentId;
    private URL segmentUrl;
    private int qualityId;

    public SegmentMeta(SegmentId segmentId, URL segmentUrl, int qualityId) {
        this.segmentId = segmentId;
        this.segmentUrl = segmentUrl;
        this.qualityId = qualityId;
    }

    @Override
    public String toString() {
        // The printed labels differ from the field names, so searches in output should use
        // mSegmentId and mSegmentURL.
        return "SegmentMeta{" +
                "mSegmentId='" + segmentId + '\'' +
                ", mSegmentURL=" + segmentUrl +
                ", qualityId=" + qualityId +
                '}';
    }


    public int getQualityId() {
        return qualityId;
    }

    public SegmentId getSegmentId() {
        return segmentId;
    }

    public URL getSegmentURL() {
        return segmentUrl;
    }

    public void setQualityId(int qualityId) {
        this.qualityId = qualityId;
    }
}
