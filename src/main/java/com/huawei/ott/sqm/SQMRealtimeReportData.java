/*
 * Combines a timestamp and a device ID with nested Media and UvMOS objects and a list of HAS
 * entries into one JSON object with Jackson. Unknown keys are ignored when reading, so extra input
 * keys do not make parsing fail. When writing, null members and a timestamp of 0 are left out.
 */
package com.huawei.ott.sqm;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.ott.sqm.bean.HAS;
import com.huawei.ott.sqm.bean.Media;
import com.huawei.ott.sqm.bean.UvMOS;

import java.util.List;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public class SQMRealtimeReportData {

    @JsonProperty("Timestamp")
    private long timestamp;

    @JsonProperty("DeviceID")
    private String deviceId;

    @JsonProperty("Media")
    private Media media;

    @JsonProperty("UvMOS")
    private UvMOS uvMOS;

    /**
     * setHasList stores the caller's list reference, so later changes to that list show up in this
     * object.
     */
    @JsonProperty("HAS")
    private List<HAS> hasList;

    public String getDeviceId() {
        return deviceId;
    }

    public List<HAS> getHasList() {
        return hasList;
    }

    public Media getMedia() {
        return media;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public UvMOS getUvMOS() {
        return uvMOS;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setHasList(List<HAS> hasList) {
        this.hasList = hasList;
    }

    public void setMedia(Media media) {
        this.media = media;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUvMOS(UvMOS uvMOS) {
        this.uvMOS = uvMOS;
    }
}
