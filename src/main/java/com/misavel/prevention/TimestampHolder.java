/*
 * A device tag holder that also carries a readable and writable long timestamp.
 */
package com.misavel.prevention;

public interface TimestampHolder extends DeviceTagHolder {
    long getTimestamp();

    void setTimestamp(long timestamp);
}
