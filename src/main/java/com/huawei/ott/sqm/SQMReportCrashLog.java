/*
 * Carries a crash record for a device and subscriber, with all fields as strings mapped to JSON by
 * Jackson. CrashTime and BootTime are strings, so their format is whatever the caller sets, and
 * CrashLevel is free text as well. With getters hidden and NON_DEFAULT on the class, only non-null
 * fields reach the JSON.
 */
package com.huawei.ott.sqm;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public class SQMReportCrashLog {

    /**
     * DeviceID and SubscriberID use the same JSON keys as in SQMInitData.
     */
    @JsonProperty("DeviceID")
    private String deviceId;

    @JsonProperty("SubscriberID")
    private String subscriberId;

    /**
     * Unlike the long Timestamp in the alarm classes, CrashTime is a String, so an unset value is
     * null rather than 0.
     */
    @JsonProperty("CrashTime")
    private String crashTime;

    @JsonProperty("ClientVersion")
    private String clientVersion;

    @JsonProperty("DeviceModel")
    private String deviceModel;

    @JsonProperty("DeviceOS")
    private String deviceOS;

    @JsonProperty("CrashCause")
    private String crashCause;

    @JsonProperty("BootTime")
    private String bootTime;

    @JsonProperty("CrashLevel")
    private  String crashLevel;

    public String getBootTime() {
        return bootTime;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public String getCrashCause() {
        return crashCause;
    }

    public String getCrashLevel() {
        return crashLevel;
    }

    public String getCrashTime() {
        return crashTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceOS() {
        return deviceOS;
    }

    public String getSubscriberId() {
        return subscriberId;
    }

    public void setBootTime(String bootTime) {
        this.bootTime = bootTime;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void setCrashCause(String crashCause) {
        this.crashCause = crashCause;
    }

    public void setCrashLevel(String crashLevel) {
        this.crashLevel = crashLevel;
    }

    public void setCrashTime(String crashTime) {
        this.crashTime = crashTime;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceOS(String deviceOS) {
        this.deviceOS = deviceOS;
    }

    public void setSubscriberId(String subscriberId) {
        this.subscriberId = subscriberId;
    }
}
