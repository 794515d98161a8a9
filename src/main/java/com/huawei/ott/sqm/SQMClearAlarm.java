/*
 * Holds the fields of a cleared alarm for JSON mapping with Jackson. Getter auto-detection is off,
 * so the annotated private fields alone set the JSON names. Class-level NON_DEFAULT drops every
 * field still equal to a fresh instance's value, so numbers left at 0 and a null device ID are
 * omitted from the output.
 */
package com.huawei.ott.sqm;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public class SQMClearAlarm {

    /**
     * Allowed values for detectType. Its default of 0 is neither of them, and an unset type is
     * left out of the JSON.
     */
    public interface DetectType {
        int CONTALARM = 1;

        int ACMALARM = 2;
    }

    @JsonProperty("Timestamp")
    private long timestamp;

    @JsonProperty("DeviceID")
    private String deviceId;

    /**
     * An alarm ID or serial number of 0 cannot be told apart from an unset one, because both are
     * omitted when written.
     */
    @JsonProperty("AlarmID")
    private int alarmId;

    @JsonProperty("AlarmSN")
    private int alarmSN;

    @JsonProperty("AlarmLevel")
    private int alarmLevel;

    /**
     * One of the {@link DetectType} values
     */
    @JsonProperty("DetectType")
    private int detectType;

    public int getAlarmId() {
        return alarmId;
    }

    public int getAlarmLevel() {
        return alarmLevel;
    }

    public int getAlarmSN() {
        return alarmSN;
    }

    public int getDetectType() {
        return detectType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setAlarmId(int alarmId) {
        this.alarmId = alarmId;
    }

    public void setAlarmLevel(int alarmLevel) {
        this.alarmLevel = alarmLevel;
    }

    public void setAlarmSN(int alarmSN) {
        this.alarmSN = alarmSN;
    }

    public void setDetectType(int detectType) {
        this.detectType = detectType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
