/*
 * An IOException that carries the id of the segment whose task failed, built from either a cause
 * or a message.
 */
package com.dorsaren.sdk.loadtasks;

import java.io.IOException;

public class TaskException extends IOException {

    private String segmentId;

    public TaskException(Throwable cause, String segmentId) {
        super(cause);
        this.segmentId = segmentId;
    }

    public TaskException(String message, String segmentId) {
        super(message);
        this.segmentId = segmentId;
    }

    public String getSegmentId() {
        return segmentId;
    }
}
