/*
 * Immutable record of one segment download for statistics, holding a timestamp with the Result,
 * Timings and Request given to the constructor, read back through getters, and printed by a
 * toString that nests each part's own text.
 */
package com.dorsaren.sdk.model.stat;

public class DownloadStatSegment {

    private long timestamp;
    private Result result;
    private Timings timings;
    private Request request;

    /**
     * No argument is checked, so a null part is stored as is and printed as "null" by toString.
     */
    public DownloadStatSegment(long timestamp, Result result,Timings timings, Request request) {
        this.timestamp = timestamp;
        this.result = result;
        this.timings = timings;
        this.request = request;
    }

    @Override
    public String toString() {
        return "DownloadStatSegment{" +
                "timestamp=" + timestamp +
                ", result=" + result +
                ", timings=" + timings +
                ", request=" + request +
                '}';
    }

    public Request getRequest() {
        return request;
    }

    public Result getResult() {
        return result;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public Timings getTimings() {
        return timings;
    }
}
